/*
 * Permission check chosen by the factory on SDKs below M; requesting and opening settings are
 * inherited unchanged from RuntimePermissionChecker.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public class LegacyPermissionChecker extends RuntimePermissionChecker {
    /**
     * 兼容23以下的SDK的权限判断
     */
    @Override
    public boolean hasPermission(Context context, String permission) {
        // Asks PackageManager whether this app's own package holds the permission, which needs no
        // runtime-permission API.
        PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
