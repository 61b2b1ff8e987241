/*
 * Asks for the camera permission and, if it is granted, runs DutaFaceLivenessActivity and relays
 * its result to whoever started this screen. Denial shows a toast and finishes. This screen
 * finishes whatever comes back. A result under REQUEST_FACE is passed on as RESULT_OK with the
 * same intent, so callers must read the "result" extra rather than the result code.
 */
package com.raldaro.activity.activity.auth;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;

@Route(path = "/RouterPathConstants/FaceMainActivity")
public class FaceMainActivity extends BaseActivity implements GetPermissionDialogFragment.PermissionResultListener {
    private static final int REQUEST_FACE = 1000;

    private void launchActivity(Class activityClass) {
        startActivityForResult(new Intent(this, activityClass), REQUEST_FACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the liveness screen closes without setting a result, and it is
        // forwarded as is.
        if (requestCode == REQUEST_FACE) {
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing else starts until the permission dialog calls onPermissionsResult.
        GetPermissionDialogFragment.showPermissionDialog(getSupportFragmentManager(), new String[]{
                Manifest.permission.CAMERA
        }, FaceMainActivity.class.getName(), 2, this);
    }

    @Override
    public void onPermissionsResult(@NonNull String permission, boolean granted) {
        if (granted) {
            launchActivity(DutaFaceLivenessActivity.class);
        } else {
            ToastUtils.showToast("权限被拒绝");
            finish();
        }
    }

}
