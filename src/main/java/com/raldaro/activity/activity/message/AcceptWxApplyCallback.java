/*
 * Handles the server reply after the user agrees to or declines a request in a
 * WomanMessageItemProvider row, then marks that message handled through provider.updateExpansion.
 * It keeps the action, the message UID and the row's two buttons, so the reply reaches the right
 * message and controls. If the reply asks for more input and the provider's last bound context is
 * a FragmentActivity, marking waits on a dialog result.
 */
package com.raldaro.activity.activity.message;

import androidx.fragment.app.FragmentActivity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.dialog.CompleteWeChatDialog;
import com.raldaro.activity.network.response.AcceptWxApplyResponse;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

class AcceptWxApplyCallback implements ResponseCallback<AcceptWxApplyResponse> {
    final WomanMessageItemProvider provider;
    final int action;
    final String uid;
    final QMUIRoundButton agree;
    final QMUIRoundButton disagree;

    AcceptWxApplyCallback(WomanMessageItemProvider provider, int action, String uid,
                          QMUIRoundButton agree, QMUIRoundButton disagree) {
        this.provider = provider;
        this.action = action;
        this.uid = uid;
        this.agree = agree;
        this.disagree = disagree;
    }

    @Override
    public void onSuccess(AcceptWxApplyResponse res) {
        if (action == 0) {
            provider.updateExpansion(this.uid, agree, disagree);
        }

        // A complete_show of 1 with an activity context opens CompleteWeChatDialog with the
        // send_to_user value. Any other value, or a context that is not a FragmentActivity, marks
        // the message at once.
        if (res.getData().getComplete_show() == 1 && provider.context instanceof FragmentActivity) {
            // 需要完善微信号
            CompleteWeChatDialog.Companion.show(((FragmentActivity) provider.context).getSupportFragmentManager(),
                    res.getData().getSend_to_user(), b -> {
                        // Only a true result from the dialog marks the message; a false result
                        // leaves the buttons active.
                        if (b) {
                            provider.updateExpansion(uid, agree, disagree);
                        }
                        // The dialog callback is a Kotlin function type, so the Java lambda
                        // returns null for its Unit result.
                        return null;
                    });
        } else {
            provider.updateExpansion(this.uid, agree, disagree);
        }

    }

    /**
     * Failures are ignored and no expansion is written, so the row's buttons stay enabled and can
     * be tapped again.
     */
    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult result) {
    }

    @Override
    public Class<AcceptWxApplyResponse> getResponseType() {
        return AcceptWxApplyResponse.class;
    }
}
