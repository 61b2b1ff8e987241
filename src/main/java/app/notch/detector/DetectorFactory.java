/*
 * Picks the notch detector singleton to use on the current device.
 */
package app.notch.detector;

import android.os.Build;

import app.notch.Manufacturer;

public class DetectorFactory {

    private DetectorFactory() {}

    public static NotchDetector getDetector() {
        // The order decides the result. API 28 and up always use the platform cutout, whatever the
        // vendor. A device matching several vendor checks gets the first match, and older
        // unmatched devices get NoNotch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return CutoutDetector.getInstance();
        } else if (Manufacturer.isHuawei()) {
            return HuaweiNotch.getInstance();
        } else if (Manufacturer.isVivo()) {
            return FtFeatureNotch.getInstance();
        } else if (Manufacturer.isOppo()) {
            return OppoNotch.getInstance();
        } else if (Manufacturer.isXiaomi()) {
            return MiuiNotch.getInstance();
        }
        return NoNotch.getInstance();
    }
}
