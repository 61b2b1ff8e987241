/*
 * Computes an MD5 digest of a string and renders it as lowercase hexadecimal, returning an empty
 * string for empty input or when MD5 is unavailable.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private HashUtils() {}

    /**
     * 计算字符串的md5哈希
     * @param string 要计算hash的字符串
     * @return 字符串被hash后的值
     */
    @NonNull
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) return "";
        try {
            // getBytes uses the platform default charset, so non-ASCII strings hash according to
            // that encoding.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte aHash : hash) {
                // Bytes below 16 get a leading zero, so 0x0a becomes "0a" and a successful digest
                // always renders as 32 characters.
                if ((aHash & 0xFF) < 16) hex.append("0");
                hex.append(Integer.toHexString(aHash & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
