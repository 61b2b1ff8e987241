/*
 * Receives a detector's notch height and, only on the cutout path, its bounding rectangle or null.
 */
package app.notch.detector;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface NotchCallback {

    void onNotchHeight(int height);

    void onNotchRect(@Nullable Rect rect);
}
