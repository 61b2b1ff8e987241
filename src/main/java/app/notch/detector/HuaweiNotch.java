/*
 * Singleton detector that uses reflection on HwNotchSizeUtil to learn whether the screen has a
 * notch and what size it is. It also checks a secure setting and reports the size's second element
 * as the height. The result is resolved once on the first query and replayed afterwards, and
 * failures leave the height at 0.
 */
package app.notch.detector;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import app.util.Logger;

import java.lang.reflect.Method;

public class HuaweiNotch implements NotchDetector {

    private static HuaweiNotch instance = new HuaweiNotch();

    private int notchHeight;
    private boolean initialized = false;

    private HuaweiNotch() {}

    public static HuaweiNotch getInstance() {
        return instance;
    }

    @Override
    public void queryNotch(Activity activity, @Nullable NotchCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onNotchHeight(notchHeight);
            }
        } else {
            // resolve always returns true, so a failed lookup is never retried.
            initialized = resolve(activity, callback);
        }
    }

    private boolean resolve(Activity activity, NotchCallback callback) {
        if (hasNotch(activity) && isNotchEnabled(activity)) {
            int[] size = getNotchSize(activity);
            if (size != null) {
                notchHeight = size[1];
            }
        }
        if (callback != null) {
            callback.onNotchHeight(notchHeight);
        }
        return true;
    }

    private boolean isNotchEnabled(Context context) {
        int enableNotch = Settings.Secure.getInt(context.getContentResolver(), "display_notch_status", 0);
        // A missing setting reads as the default 0, which counts as enabled; any other value turns
        // off height reporting.
        return enableNotch == 0;
    }

    @Nullable
    private int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class noctch = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = noctch.getMethod("getNotchSize");
            // The Class object is passed as the receiver. A failure is logged and the {0, 0}
            // default is returned, but a null result from the call replaces that default with
            // null, which resolve checks for.
            ret = (int[]) get.invoke(noctch);
        } catch (Exception e) {
            Logger.log(e);
        }
        return ret;
    }

    private boolean hasNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class notch = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = notch.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(notch);
        } catch (Exception e) {
            Logger.log(e);
        }
        return ret;
    }
}
