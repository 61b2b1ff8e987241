/*
 * Singleton detector that treats a device with the heteromorphism system feature as notched and
 * reports the status bar height as the notch height. The value is resolved on the first query and
 * replayed afterwards.
 */
package app.notch.detector;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

public class OppoNotch implements NotchDetector {

    private static OppoNotch instance = new OppoNotch();

    private int statusBarHeight;
    private boolean initialized = false;

    private OppoNotch() {}

    public static OppoNotch getInstance() {
        return instance;
    }

    @Override
    public void queryNotch(Activity activity, @Nullable NotchCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onNotchHeight(statusBarHeight);
            }
        } else {
            // resolve always returns true, so the feature check runs only once per process.
            initialized = resolve(activity, callback);
        }
    }

    private boolean resolve(Activity activity, NotchCallback callback) {
        if (hasHeteromorphism(activity)) {
            // Without the feature, the field keeps its default of 0, and that 0 is what gets
            // reported.
            statusBarHeight = getStatusBarHeight(activity);
        }

        if (callback != null) {
            callback.onNotchHeight(statusBarHeight);
        }
        return true;
    }

    private boolean hasHeteromorphism(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // A missing status_bar_height resource gives an identifier of 0 and leaves the result at
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
