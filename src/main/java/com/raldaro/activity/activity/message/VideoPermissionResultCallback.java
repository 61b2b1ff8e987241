/*
 * Forwards the outcome of a permission request to the conversation's input panel, which is told to
 * continue the video action only when access was granted.
 */
package com.raldaro.activity.activity.message;

import androidx.annotation.NonNull;

import com.raldaro.activity.fragment.GetPermissionDialogFragment;

class VideoPermissionResultCallback implements GetPermissionDialogFragment.PermissionResultListener {
    final PermissionResultCallback conversationHolder;

    VideoPermissionResultCallback(PermissionResultCallback conversationHolder) {
        this.conversationHolder = conversationHolder;
    }

    @Override
    public void onPermissionsResult(@NonNull String permission, boolean granted) {
        // A denial does nothing and leaves the input panel unchanged.
        if (granted) {
            conversationHolder.conversationFragment.mRongExtension.getInputPanel().checkVideoSucc();
        }
    }
}
