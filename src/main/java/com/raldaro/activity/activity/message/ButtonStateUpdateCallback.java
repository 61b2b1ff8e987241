/*
 * Waits for a RongIM operation to finish and, only when it succeeds, asks the provider to disable
 * the two buttons this callback was built with.
 */
package com.raldaro.activity.activity.message;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.rong.imlib.RongIMClient;

class ButtonStateUpdateCallback extends RongIMClient.OperationCallback {
    final WomanMessageItemProvider buttonUpdater;
    final QMUIRoundButton firstButton;
    final QMUIRoundButton secondButton;

    ButtonStateUpdateCallback(WomanMessageItemProvider buttonUpdater, QMUIRoundButton firstButton, QMUIRoundButton secondButton) {
        this.buttonUpdater = buttonUpdater;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onSuccess() {
        buttonUpdater.disableButtons(firstButton, secondButton);
    }

    /**
     * Failures are ignored, so both buttons keep their current state and the user can act on them
     * again.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
