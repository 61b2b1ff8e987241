/*
 * Picks the permission checker by device SDK: RuntimePermissionChecker on M and later,
 * LegacyPermissionChecker below it, with a new instance on each call.
 */
package app.permission;

import android.os.Build;

public class PermissionFactory {

    private PermissionFactory() {
    }

    public static PermissionHelper2 createPermissionChecker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new RuntimePermissionChecker();
        }
        return new LegacyPermissionChecker();
    }
}
