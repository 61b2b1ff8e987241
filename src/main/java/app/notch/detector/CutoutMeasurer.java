/*
 * Reads the display cutout from the decor view's root window insets and writes the first bounding
 * rect and its height into the detector's fields. It then marks the detector initialized, so later
 * queries use the stored values, and reports both values to the callback.
 */
package app.notch.detector;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import java.util.List;

class CutoutMeasurer implements Runnable {

    final CutoutDetector detector;
    final NotchCallback callback;
    final View view;

    CutoutMeasurer(CutoutDetector detector, View view, NotchCallback callback) {
        this.detector = detector;
        this.view = view;
        this.callback = callback;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void run() {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // Null insets leave the fields at their prior values, which start as 0 and null, yet the
        // detector is still marked initialized.
        if (rootWindowInsets != null) {
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout == null) {
                // cutoutRect is left untouched here, so it stays null unless an earlier run set
                // it.
                detector.cutoutHeight = 0;
            } else {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                if (boundingRects.size() == 0) {
                    detector.cutoutHeight = 0;
                } else {
                    // Only the first rect counts; one spanning top 0 to bottom 80 gives a height
                    // of 80.
                    detector.cutoutRect = boundingRects.get(0);
                    detector.cutoutHeight = detector.cutoutRect.height();
                }
            }
        }
        detector.initialized = true;

        if (callback != null) {
            callback.onNotchHeight(detector.cutoutHeight);
            callback.onNotchRect(detector.cutoutRect);
        }
    }
}
