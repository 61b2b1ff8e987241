/*
 * Handles the server's verdict on whether the user may perform a chat action of the given click
 * type. When allowed it carries out the pending action and then calls upFastPhrase(999); otherwise
 * it resets the voice button if one was passed and shows either a coin-charge dialog or the app's
 * permission dialog. The picture and video branches chain into a runtime permission dialog whose
 * listener receives this object and reaches the fragment through its fields.
 */
package com.raldaro.activity.activity.message;

import android.Manifest;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.wallet.DuCoinChargeDialog;
import com.raldaro.activity.network.response.UserPermissionDialogResponse;
import com.raldaro.activity.utils.PermissionHelper;

import com.raldaro.activity.fragment.GetPermissionDialogFragment;

class PermissionResultCallback implements ResponseCallback<UserPermissionDialogResponse> {

    /**
     * view may be null; it is used only to report a voice check failure back to the input panel.
     */
    PermissionResultCallback(DutaConversationFragment dutaConversationFragment, DutaConversationFragment.clickType ct, View view1) {
        conversationFragment = dutaConversationFragment;
        clickType = ct;
        view = view1;
    }

    final DutaConversationFragment conversationFragment;
    final DutaConversationFragment.clickType clickType;
    final View view;

    @Override
    public void onSuccess(UserPermissionDialogResponse userPermissionDialogResponse) {
        // Only result 1 counts as allowed; any other value takes the denial path.
        if (userPermissionDialogResponse.data.permission.result == 1) {
            switch (clickType) {
                case TYPE_TEXT:
                    conversationFragment.mRongExtensionViewModel.onSendClick();
                    break;
                case TYPE_PIC:
                    // Picture sending asks for storage and camera, while the video branch asks for
                    // storage only.
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    GetPermissionDialogFragment.showPermissionDialog(conversationFragment.getChildFragmentManager(), permissions, DutaConversationFragment.class.getSimpleName(), 8, new PicPermissionCallback(this));
                    break;
                case TYPE_VIDEO:
                    String[] videoPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    GetPermissionDialogFragment.showPermissionDialog(conversationFragment.getChildFragmentManager(), videoPermissions, DutaConversationFragment.class.getSimpleName(), 8, new VideoPermissionResultCallback(this));
                    break;
                case TYPE_VOICE:
                    conversationFragment.mRongExtension.getInputPanel().checkVoiceSucc();
                    break;
                default:
                    break;

            }
            // Runs after every allowed click type, including the default case.
            conversationFragment.upFastPhrase(999);
        } else {
            if (view != null) {
                conversationFragment.mRongExtension.getInputPanel().checkVoiceFail(view);
            }

            // iconType 101 shows the charge dialog, passing true as its last argument only when
            // contents has exactly two entries; any other icon type shows the permission dialog
            // only when result is 0 and the host is an AppCompatActivity, so result 2 with another
            // icon type shows nothing.
            if (userPermissionDialogResponse.data.permission.iconType == 101) {
                DuCoinChargeDialog.Companion.show(conversationFragment.getChildFragmentManager(), false, userPermissionDialogResponse.data.permission.contents.size() == 2);
            } else {
                if (userPermissionDialogResponse.data.permission.result == 0 && conversationFragment.getActivity() instanceof AppCompatActivity) {
                    PermissionHelper.getInstance().showPermissionDialog((AppCompatActivity) conversationFragment.getActivity(), userPermissionDialogResponse, 0, false);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
        if (view != null) {
            conversationFragment.mRongExtension.getInputPanel().checkVoiceFail(view);
        }
    }

    @Override
    public Class<UserPermissionDialogResponse> getResponseType() {
        return UserPermissionDialogResponse.class;
    }
}
