/*
 * Checks, requests and opens settings for permissions on M and later, and serves as the base class
 * for the legacy checker. hasPermission reads this app's target SDK once into a static field
 * shared by all instances, then picks the androidx check that suits that target. Requests are
 * handed to PermissionRequestActivity.launch with the caller's callback, and the settings shortcut
 * starts the system app-details screen for this package.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.business.base.PermissionRequestActivity;

public class RuntimePermissionChecker implements PermissionHelper2 {

    /**
     * Cached target SDK of this app, where -1 means not read yet; the first successful
     * hasPermission call fills it, and later calls skip the PackageManager lookup.
     */
    private static int targetSdkVersion = -1;

    /**
     * 多个权限申请, 判断某一权限是否已经得到授权
     *
     * @param context    context
     * @param permission 权限
     * @return 是否得到授权
     */
    @Override
    public boolean hasPermission(Context context, String permission) {//判断当前的权限控制
        boolean result;
        // Fast path once the target SDK is cached. A target of M or above uses ContextCompat's
        // plain grant check, while older targets go through PermissionChecker, which also takes
        // app-op state into account.
        if (targetSdkVersion != -1) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return result;
        }
        try {
            targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup throws before the assignment, so the cache stays -1 and the next call
            // retries; this call reports the permission as not granted.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void requestPermissions(Activity activity, String[] requestPermissions, PermissionCallback callback) {
        PermissionRequestActivity.launch(activity, requestPermissions, callback);
    }

    @Override
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
