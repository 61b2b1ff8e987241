/*
 * Returns the shared controller for the device SDK, checking from newest down: M or later first,
 * then Lollipop, and otherwise the no-op controller.
 */
package app.statusbar;

import android.os.Build;

public class StatusBarFactory {

    private StatusBarFactory() {
    }

    public static StatusBarController createStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return MarshmallowStatusBar.getInstance();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return LollipopStatusBar.getInstance();
        }

        return NoOpStatusBar.getInstance();
    }
}
