/*
 * Works out the device's vendor from the Build manufacturer and brand strings, so that a
 * vendor-specific notch detector can be chosen.
 */
package app.notch;

import android.os.Build;

public class Manufacturer {

    private Manufacturer() {}

    /**
     * The manufacturer is compared ignoring case, but the brand only by a case-sensitive substring
     * test, so any brand containing one of these texts also matches.
     */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || Build.BRAND.contains("huawei")
                || Build.BRAND.contains("honor");
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER)
                || Build.BRAND.contains("oppo");
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER)
                || Build.BRAND.contains("vivo")
                || Build.BRAND.contains("bbk");
    }
}
