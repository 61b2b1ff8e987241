/*
 * Fallback detector that does nothing: queryNotch never invokes the callback, so callers receive
 * no height or rect.
 */
package app.notch.detector;

import android.app.Activity;

import androidx.annotation.Nullable;

public class NoNotch implements NotchDetector {

    private static NoNotch instance = new NoNotch();

    private NoNotch() {}

    public static NoNotch getInstance() {
        return instance;
    }

    @Override
    public void queryNotch(Activity activity, @Nullable NotchCallback callback) {
    }
}
