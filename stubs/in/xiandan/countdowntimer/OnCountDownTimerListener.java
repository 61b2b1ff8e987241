// Stand-in for xiandan's CountDownTimerSupport library (not served by any registry): only the members Duta calls.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
