/*
 * Permission operations behind one type: checking a single permission, requesting several from an
 * activity with a callback, and opening this app's settings page.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import app.notch.NotchBase;

public interface PermissionHelper2 extends NotchBase {

    void requestPermissions(Activity activity, String[] requestPermissions, PermissionCallback callback);

    void openAppSettings(Context context);

    boolean hasPermission(Context context, String permission);

}
