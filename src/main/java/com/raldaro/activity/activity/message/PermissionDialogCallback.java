/*
 * Reacts to the user permission check for a conversation by opening up to two dialogs for the
 * fragment.
 */
package com.raldaro.activity.activity.message;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.dialog.CompleteWeChatDialog;
import com.raldaro.activity.network.response.UserPermissionDialogResponse;
import com.raldaro.activity.utils.PermissionHelper;

class PermissionDialogCallback implements ResponseCallback<UserPermissionDialogResponse> {
    final DutaConversationFragment conversationFragment;

    PermissionDialogCallback(DutaConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public Class<UserPermissionDialogResponse> getResponseType() {
        return UserPermissionDialogResponse.class;
    }

    @Override
    public void onSuccess(UserPermissionDialogResponse userPermissionDialogResponse) {
        // complete_show == 1 opens the completion dialog in the fragment's child fragment manager,
        // passing the conversation's targetId.
        if (userPermissionDialogResponse.data.complete_show == 1) {
            CompleteWeChatDialog.Companion.show(conversationFragment.getChildFragmentManager(), conversationFragment.targetId, null);
        }
        // The permission dialog needs both result 0 and a non-null permission, and both dialogs
        // can appear from one response. The activity is cast to AppCompatActivity, so the host
        // must be one.
        if (userPermissionDialogResponse.data.result == 0 && userPermissionDialogResponse.data.permission != null) {
            PermissionHelper.getInstance().showPermissionDialog((AppCompatActivity) conversationFragment.getActivity(), userPermissionDialogResponse, 4, false);
        }
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
