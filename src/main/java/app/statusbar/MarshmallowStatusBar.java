/*
 * Status bar controller for M and later, shared as one eagerly created instance. It applies the
 * requested color to the window as given and switches the light-status-bar flag on the window's
 * decor view.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;

public class MarshmallowStatusBar implements StatusBarController {

    private static MarshmallowStatusBar INSTANCE = new MarshmallowStatusBar();

    private MarshmallowStatusBar() {
    }

    public static MarshmallowStatusBar getInstance() {
        return INSTANCE;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setStatusBarColor2(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        // Reads the current flags first so that only the light-status-bar bit changes; writing a
        // fresh value would drop any other system UI flags already set.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if (lightStatusBar) {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
}
