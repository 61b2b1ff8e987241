/*
 * Declares static native methods for signing, checking a signature, and encrypting or decrypting
 * JSON and AES data, all backed by a native library. The static block loads that library when the
 * class is first initialized.
 */
package com.business.network;

/**
 * 加解密jni层;
 */
public class EncryptionUtils {

    /**
     * 初始化;
     *
     * @param appId       api应用账号
     * @param appSecret   API密钥
     * @param deviceId    设备id;
     */
    public static native void init(String appId, String appSecret, String deviceId);

    /**
     * 签名与验签;
     */
    public native static String sign(String data);
    public native static boolean isSign(String data, String sign);

    /**
     * 加密json参数;
     */
    public native static String encryptJson(String json);

    /**
     * 解密json参数;
     */
    public native static String decryptJson(String json);

    public native static String encryptByAES(String json,String appSecret,String deviceId,String s);

    public native static String decryptByAES(String data,String key,String iv,String s);
    static {
        // Runs once at class initialization, before any native method here can be called; if
        // loading fails the class cannot be used.
        System.loadLibrary("networkutils");
    }
}
