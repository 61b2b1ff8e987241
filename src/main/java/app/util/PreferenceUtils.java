/*
 * Reads and writes typed values in one private SharedPreferences file named after the package with
 * a "_preferences" suffix. The file is opened in a static initializer, so
 * AppContext.getApplication() must already return the application when this class is first used.
 * Writes go through apply, which updates memory at once and saves to disk in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Map;

import app.lifecycle.AppContext;

/**
 * 通过{@link SharedPreferences}来保存数据
 */
public class PreferenceUtils {
    private PreferenceUtils() {}

    private final static SharedPreferences prefs = AppContext
            .getApplication()
            .getSharedPreferences(AppContext.getApplication().getPackageName() + "_preferences", Context.MODE_PRIVATE);

    public static <T> T getValue(@NonNull String key, T defValue) {
        Object result = null;
        // The getter is chosen by defValue's runtime type, so getValue("count", 0) calls getInt. A
        // null default or any other type returns null. If the stored value has a different type,
        // SharedPreferences throws ClassCastException.
        if (defValue instanceof String) result = prefs.getString(key, (String) defValue);
        else if (defValue instanceof Integer) result = prefs.getInt(key, (Integer) defValue);
        else if (defValue instanceof Long) result = prefs.getLong(key, (Long) defValue);
        else if (defValue instanceof Float) result = prefs.getFloat(key, (Float) defValue);
        else if (defValue instanceof Boolean) result = prefs.getBoolean(key, (Boolean) defValue);
        return (T) result;
    }

    public static <T> void putValue(@NonNull String key, @NonNull T value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A value of an unsupported type adds nothing to the editor, so apply commits no change.
        if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        editor.apply();
    }

    public static boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public static void clear2() {
        prefs.edit().clear().apply();
    }

    public static void remove2(String key) {
        prefs.edit().remove(key).apply();
    }

    public static Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
