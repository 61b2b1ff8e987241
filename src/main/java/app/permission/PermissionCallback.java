/*
 * Receiver for per-permission grant results, with a variant that also reports whether a rationale
 * should be shown.
 */
package app.permission;

public interface PermissionCallback {

    void onPermissionResult(String permission, boolean isGranted);

    void onPermissionResultDetailed(String permission, boolean isGranted, boolean showRationale);
}
