/*
 * Countdown that disables ApplyLogoffActivity's send-code view and shows the remaining seconds on
 * each tick. When finished it re-enables the view and restores its send label.
 */
package com.raldaro.activity.activity.main.setting;

import android.os.CountDownTimer;

class VerificationCountDownTimer extends CountDownTimer {
    final ApplyLogoffActivity activity;
    VerificationCountDownTimer(ApplyLogoffActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        activity.sendVerificationCodeView.setEnabled(false);
        // Integer division truncates: with 59500 ms left the label shows 59.
        activity.sendVerificationCodeView.setText(l / 1000 + "秒后重试");
    }

    @Override
    public void onFinish() {
        activity.sendVerificationCodeView.setEnabled(true);
        activity.sendVerificationCodeView.setText("发送验证码");
    }
}
