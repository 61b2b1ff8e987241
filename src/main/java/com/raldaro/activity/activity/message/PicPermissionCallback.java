package com.raldaro.activity.activity.message;

import androidx.annotation.NonNull;

import io.rong.imkit.GetPermissionDialogFragment;

class PicPermissionCallback implements GetPermissionDialogFragment.Callback{


    PicPermissionCallback(PermissionResultCallback permissionResultCallback1) {
        permissionResultCallback = permissionResultCallback1;
    }

    final PermissionResultCallback permissionResultCallback;

    @Override
    public void onPermissionsResult(@NonNull String s, boolean b) {
        if (b) {
            permissionResultCallback.conversationFragment.mRongExtension.getInputPanel().checkPicSucc();
        }
    }
}
