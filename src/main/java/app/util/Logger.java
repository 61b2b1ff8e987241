/*
 * Sends every logging call to Android debug-level output, behind a switch that starts from the
 * application's debug flag and can be changed at runtime. Every overload ends in logDebug(String,
 * String). The error variants log only the throwable's message, without its stack trace. A null
 * class, tag or throwable drops the call without logging anything.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import app.lifecycle.AppContext;

/**
 * debug打印在控制台
 */
public class Logger {
    private static final String DEFAULT_TAG = "java_logutils";
    /**
     * Read once when the class loads, so later changes to the debug flag take effect only through
     * setEnabled.
     */
    private static boolean enabled = AppContext.debugEnabled;

    private Logger() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void logDebug(String tag, String msg) {
        // An empty or null tag or message is dropped before the enabled check, so it is never
        // logged, whatever the switch says.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void logDebug(Class<?> clazz, String msg) {
        if (clazz == null) {
            return;
        }
        logDebug(clazz.getSimpleName(), msg);
    }

    public static void logDebug(String msg) {
        logDebug(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void log(Throwable throwable) {
        logError(throwable);
    }

    public static void logError(Class<?> clazz, Throwable throwable) {
        if (clazz == null || throwable == null) {
            return;
        }
        // A throwable whose message is null passes this check but is then dropped by the
        // empty-message check in logDebug.
        logDebug(clazz.getSimpleName(), throwable.getMessage());
    }

    public static void logError(String tag, Throwable throwable) {
        if (tag == null || throwable == null) {
            return;
        }
        logDebug(tag, throwable.getMessage());
    }

    public static void logError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        logError(DEFAULT_TAG, throwable);
    }
}
