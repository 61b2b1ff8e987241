/*
 * Runtime permission listener used after the server allows a picture send; once the permissions
 * are granted it tells the input panel that the picture check succeeded.
 */
package com.raldaro.activity.activity.message;

import androidx.annotation.NonNull;

import com.raldaro.activity.fragment.GetPermissionDialogFragment;

class PicPermissionCallback implements GetPermissionDialogFragment.PermissionResultListener{


    PicPermissionCallback(PermissionResultCallback permissionResultCallback1) {
        permissionResultCallback = permissionResultCallback1;
    }

    final PermissionResultCallback permissionResultCallback;

    @Override
    public void onPermissionsResult(@NonNull String s, boolean b) {
        // A denied result leaves the input panel untouched.
        if (b) {
            permissionResultCallback.conversationFragment.mRongExtension.getInputPanel().checkPicSucc();
        }
    }
}
