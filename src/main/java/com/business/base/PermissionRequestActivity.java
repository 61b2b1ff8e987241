/*
 * Shows no screen of its own: it asks the system for a set of permissions, reports each one to a
 * PermissionCallback, and closes without a transition. launch keeps the callback in a static table
 * under a fresh id and puts only that id and the permission names in the Intent. onCreate reads
 * them back. onRequestPermissionsResult takes the callback out of the table and reports every
 * requested permission in the order it was given. onDestroy also removes the entry when finishing,
 * so it goes away whether or not a result arrives.
 */
package com.business.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionCallback;

/**
 * 透明的权限申请页: 申请传入的权限, 把每个权限的结果回调给 PermissionCallback 后关闭自己.
 */
public class PermissionRequestActivity extends FragmentActivity {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_CALLBACK_ID = "callback_id";
    private static final int REQUEST_CODE_PERMISSION = 0x1001;

    //回调不能放进 Intent, 按 id 暂存到结果返回
    private static final SparseArray<PermissionCallback> CALLBACKS = new SparseArray<>();
    /**
     * Pre-incremented in launch, so the first id is 1 and onCreate's default of 0 matches no
     * stored entry.
     */
    private static int nextCallbackId = 0;

    private int callbackId;
    private String[] requestPermissions;

    public static void launch(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null || permissions == null || permissions.length == 0) {
            return;
        }
        int id;
        // The lock keeps the id increment and the put together, so two launches cannot end up with
        // the same id.
        synchronized (CALLBACKS) {
            id = ++nextCallbackId;
            CALLBACKS.put(id, callback);
        }
        Intent intent = new Intent(activity, PermissionRequestActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        intent.putExtra(KEY_CALLBACK_ID, id);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackId = getIntent().getIntExtra(KEY_CALLBACK_ID, 0);
        requestPermissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        if (requestPermissions == null || requestPermissions.length == 0) {
            finishWithoutAnimation();
            return;
        }
        //重建时系统仍会把进行中的申请结果发回来, 不再重复申请
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, requestPermissions, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // Taking the entry out here means the later onDestroy finds nothing, so the callback is
        // told only once.
        PermissionCallback callback = takeCallback();
        if (callback != null) {
            for (String permission : requestPermissions) {
                boolean granted = false;
                // Matched by name, not by index, so a permission absent from the reply (an
                // interrupted request comes back with empty arrays) counts as denied.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (permission.equals(permissions[i])) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                }
                // Looked up only for denials, so showRationale is always false for a granted
                // permission.
                boolean showRationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                callback.onPermissionResult(permission, granted);
                callback.onPermissionResultDetailed(permission, granted, showRationale);
            }
        }
        finishWithoutAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only when finishing; a recreated activity keeps the same callback id and still needs the
        // entry.
        if (isFinishing()) {
            takeCallback();
        }
    }

    private PermissionCallback takeCallback() {
        synchronized (CALLBACKS) {
            PermissionCallback callback = CALLBACKS.get(callbackId);
            CALLBACKS.remove(callbackId);
            return callback;
        }
    }

    private void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }
}
