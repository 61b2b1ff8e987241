package com.raldaro.activity.activity.message;

import androidx.annotation.NonNull;

import io.rong.imkit.GetPermissionDialogFragment;

class VideoPermissionResultCallback implements GetPermissionDialogFragment.Callback {
    final PermissionResultCallback conversationHolder;

    VideoPermissionResultCallback(PermissionResultCallback conversationHolder) {
        this.conversationHolder = conversationHolder;
    }

    @Override
    public void onPermissionsResult(@NonNull String permission, boolean granted) {
        if (granted) {
            conversationHolder.conversationFragment.mRongExtension.getInputPanel().checkVideoSucc();
        }
    }
}
