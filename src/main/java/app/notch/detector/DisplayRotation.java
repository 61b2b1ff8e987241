/*
 * Returns the default display's Surface.ROTATION_* value. It falls back to ROTATION_0 when the
 * window service or its default display is unavailable, so callers always get a valid rotation
 * constant.
 */
package app.notch.detector;

import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class DisplayRotation {

    private DisplayRotation() {}

    public static int getRotation(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return Surface.ROTATION_0;

        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return Surface.ROTATION_0;
        }
        return display.getRotation();
    }
}
