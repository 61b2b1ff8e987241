/*
 * Computes a file's MD5 digest by streaming the file through MessageDigest in 8 KB chunks, and
 * returns it as 32 lowercase hex characters.
 */
package com.raldaro.activity.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private Md5Utils() {}

    /**
     * 计算文件内容的md5
     * @param file 要计算的文件
     * @return 小写16进制的md5值
     */
    public static String md5Stream(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is wrapped, so callers catch a single IOException type.
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking turns a signed byte such as -1 into 255, which gives "ff". A byte below 16,
            // such as 0x0a, gives only one digit ("a"), so a leading zero keeps every byte at two
            // characters.
            if ((b & 0xFF) < 16) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
