/*
 * Countdown for the send-code button on MobileLoginActivity. While it runs, the button is disabled
 * and shows the whole seconds left. When it finishes, the button is enabled again and its original
 * label restored.
 */
package com.raldaro.activity.activity;

import android.os.CountDownTimer;

class SendCodeCountDownTimer extends CountDownTimer {
    final MobileLoginActivity activity;

    SendCodeCountDownTimer(MobileLoginActivity throwOptionalParameter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = throwOptionalParameter;
    }

    @Override
    public void onFinish() {
        activity.sendVerificationCodeView.setEnabled(true);
        activity.sendVerificationCodeView.setText("发送验证码");

    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendVerificationCodeView.setEnabled(false);
        // Integer division truncates, so 59,900 ms remaining shows 59.
        activity.sendVerificationCodeView.setText((millisUntilFinished / 1000) + "秒后重试");

    }
}
