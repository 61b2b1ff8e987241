/*
 * Common contract for the notch detectors. Results arrive through the callback, possibly later or
 * never.
 */
package app.notch.detector;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.notch.NotchBase;

public interface NotchDetector extends NotchBase {

    void queryNotch(Activity activity, @Nullable NotchCallback callback);
}
