// Stand-in for RongCloud IMKit's picture SdkVersionUtils (not served by any registry): the platform version check.
package io.rong.imkit.picture.tools;

import android.os.Build;

public class SdkVersionUtils {
    /** Android 10 (Q) or later, where a picked file is read through its sandbox path. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
