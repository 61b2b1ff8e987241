/*
 * Singleton detector for MIUI devices. A system property, read through reflection, says whether
 * the device has a notch. If it does, the height comes from the framework's notch_height
 * dimension, or otherwise from status_bar_height. The value is resolved on the first query and
 * replayed afterwards.
 */
package app.notch.detector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class MiuiNotch implements NotchDetector {

    private static final String MIUI_NOTCH_PROPERTY = "ro.miui.notch";

    private static MiuiNotch instance = new MiuiNotch();
    private boolean initialized = false;
    private int notchHeight;

    private MiuiNotch() {}

    public static MiuiNotch getInstance() {
        return instance;
    }

    @Override
    public void queryNotch(Activity activity, @Nullable NotchCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onNotchHeight(notchHeight);
            }
        } else {
            // resolve always returns true, so detection runs only once.
            initialized = resolve(activity, callback);
        }
    }

    private boolean resolve(Activity activity, NotchCallback callback) {
        if (isMiuiNotch()) {
            notchHeight = getNotchHeight(activity);
        }

        if (callback != null) {
            callback.onNotchHeight(notchHeight);
        }
        return true;
    }

    private boolean isMiuiNotch() {
        int result = 0;
        try {
            @SuppressLint("PrivateApi")
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method getInt = SystemProperties.getDeclaredMethod("getInt", String.class, int.class);
            getInt.setAccessible(true);
            // Calls the hidden SystemProperties.getInt statically with a default of 0. Only the
            // value 1 counts as a notch, and any reflection failure is printed and leaves the
            // result at 0.
            result = (Integer) getInt.invoke(null, MIUI_NOTCH_PROPERTY, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == 1;
    }

    private int getNotchHeight(Context contxt) {
        // getIdentifier returns 0 when the resource is absent, which sends the lookup to the
        // status bar height. That height is in turn 0 when its own resource is missing too.
        int resourceId = contxt.getResources().getIdentifier("notch_height", "dimen", "android");
        return resourceId > 0 ? contxt.getResources().getDimensionPixelSize(resourceId) : getStatusBarHeight(contxt);
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
