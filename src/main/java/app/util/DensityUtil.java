/*
 * Converts between dp and pixels and reports the screen size, reading display metrics from the
 * current activity when there is one and from the application otherwise. Density is read once and
 * cached, while screen width and height are read again on every call.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.lifecycle.AppContext;

/**
 * 尺寸转换
 */
public class DensityUtil {
    private DensityUtil() {
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dp2px(float paramFloat) {
        return (int) (paramFloat * getDensity() + 0.5F);
    }

    private static float density = -1;

    public static float getDensity()  {
        // The starting value of -1, or any non-positive reading, causes a lookup; once the value
        // is positive it is never refreshed.
        if (density <= 0) {
            density = getContext().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    private static Context getContext() {
        Activity activity = AppContext.getCurrentActivity();
        if (activity != null) {
            return activity;
        }
        Application application = AppContext.getApplication();
        // Without an activity or an application there are no metrics to read, so the call fails
        // here instead of returning a value.
        if (application == null) {
            throw new NullPointerException("application is null");
        }
        return application;
    }

    public static int px2dp(float paramFloat)  {
        // Uses the same rounding as dp2px: 28 px at density 2.75 is 10.18 + 0.5, which truncates
        // to 10.
        return (int) (paramFloat / getDensity() + 0.5F);
    }

    private static int screenWidth = -1;

    public static int getScreenWidth()  {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    private static int screenHeight = -1;

    public static int getScreenHeight()  {
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

}
