/*
 * Measures the screen cutout once and keeps the result in one shared instance: the first query
 * posts a CutoutMeasurer onto the activity's decor view, which fills cutoutHeight, cutoutRect and
 * initialized, and later queries pass those stored values straight to the callback.
 */
package app.notch.detector;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class CutoutDetector implements NotchDetector {

    private static CutoutDetector instance = new CutoutDetector();

    boolean initialized = false;
    int cutoutHeight;
    Rect cutoutRect;

    private CutoutDetector() {}

    public static CutoutDetector getInstance() {
        return instance;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryNotch(Activity activity, @Nullable NotchCallback callback) {
        // A query made before a posted measurer has run still sees initialized as false and posts
        // another measurer.
        if (initialized) {
            if (callback != null) {
                callback.onNotchHeight(cutoutHeight);
                callback.onNotchRect(cutoutRect);
            }
        } else {
            requestCutout(activity, callback);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestCutout(Activity activity, NotchCallback callback) {
        Window window = activity.getWindow();
        if (window == null) {
            // A missing window reports no cutout without caching anything, so a later query tries
            // to measure again.
            if (callback != null) {
                callback.onNotchHeight(0);
                callback.onNotchRect(null);
            }
            return;
        }

        View view = window.getDecorView();
        view.post(new CutoutMeasurer(this, view, callback));
    }
}
