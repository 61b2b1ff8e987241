/*
 * Controller used below Lollipop, where both status bar calls do nothing; one shared instance lets
 * callers use the same code path on every SDK.
 */
package app.statusbar;

import android.app.Activity;

public class NoOpStatusBar implements StatusBarController {

    private static NoOpStatusBar INSTANCE = new NoOpStatusBar();

    private NoOpStatusBar() {
    }

    public static NoOpStatusBar getInstance() {
        return INSTANCE;
    }

    @Override
    public void setStatusBarColor2(Activity activity, int color) {

    }

    @Override
    public void setLightStatusBar(Activity activity, boolean lightStatusBar) {

    }
}
