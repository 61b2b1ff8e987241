/*
 * Singleton detector that uses reflection on the android.util.FtFeature class to ask whether
 * FEATURE_NOTCH is supported. If it is, the detector reports a fixed, density-scaled height. The
 * result is computed on the first query and replayed afterwards.
 */
package app.notch.detector;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import app.util.Logger;

import java.lang.reflect.Method;

public class FtFeatureNotch implements NotchDetector {

    private static final int FEATURE_NOTCH = 0x00000020;

    private static FtFeatureNotch instance = new FtFeatureNotch();

    private int notchHeight;
    private boolean initialized = false;

    private FtFeatureNotch() {}

    public static FtFeatureNotch getInstance() {
        return instance;
    }

    @Override
    public void queryNotch(Activity activity, @Nullable NotchCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onNotchHeight(notchHeight);
            }
        } else {
            // resolve always returns true, so detection runs only once per process, even if
            // reflection failed and the height stayed 0.
            initialized = resolve(activity, callback);
        }
    }

    private boolean resolve(Activity activity, NotchCallback callback) {
        if (hasFtNotch(activity)){
            // fixed notch height of 27dp, rounded to pixels
            notchHeight = (int)(27 * activity.getResources().getDisplayMetrics().density + 0.5);
        }

        if (callback != null) {
            callback.onNotchHeight(notchHeight);
        }
        return true;
    }

    private boolean hasFtNotch(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method method[] = ftFeature.getDeclaredMethods();
            // The first declared method whose name matches, ignoring case, is invoked with the
            // flag. Any reflection failure is logged and counts as no notch.
            for (Method mothed : method) {
                if (mothed.getName().equalsIgnoreCase("isFeatureSupport")) {
                    return (Boolean) mothed.invoke(ftFeature, FEATURE_NOTCH);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return false;
    }
}
