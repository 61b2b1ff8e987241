/*
 * Reads an application raw resource fully into a String, or returns null if the read fails.
 */
package app.util;

import androidx.annotation.RawRes;

import app.lifecycle.AppContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 raw 资源帮助类
 */
public class RawResourceUtils {
    private RawResourceUtils() {
    }

    public static String readRawResource(@RawRes int rawId) {
        // An unknown id throws Resources.NotFoundException here instead of reaching the null
        // return.
        InputStream inputStream = AppContext.getApplication().getResources().openRawResource(rawId);
        try {
            return IoUtils.readString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
