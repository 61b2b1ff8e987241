/*
 * Status bar controller for Lollipop up to M, shared as one eagerly created instance. Only a fully
 * transparent color is applied as given, and any other color is replaced with black, so 0xFFFFFFFF
 * yields a black bar. Light status bar mode is accepted and ignored.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class LollipopStatusBar implements StatusBarController {

    private static LollipopStatusBar INSTANCE = new LollipopStatusBar();

    private LollipopStatusBar() {
    }

    public static LollipopStatusBar getInstance() {
        return INSTANCE;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor2(Activity activity, int color) {
        if (color == Color.TRANSPARENT) {
            activity.getWindow().setStatusBarColor(color);
        } else {
            activity.getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    public void setLightStatusBar(Activity activity, boolean lightStatusBar) {
    }
}
