/*
 * Shows a remaining time as mm:ss text that counts down once per second through a
 * CountDownTimerSupport. Each start call resets the current timer and replaces it with a new one
 * for the given length, so only the newest timer writes to the text. When that timer ends, it
 * shows a fixed message and calls the OnFinishListener, if one is set at that moment.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.Logger;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 倒计时
 */


public class CountdownView extends AppCompatTextView {

    private static final long MILLISECOND_UNIT = 1000L; // 毫秒单位

    private static final long DEFAULT_COUNTDOWN_MILLIS = 60 * 1000L; // 默认60秒

    private CountDownTimerSupport countDownTimer;

    private OnFinishListener onFinishListener;

    public CountdownView(@NonNull Context context) {
        super(context);
        init();
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Turns a whole-second count into mm:ss by formatting it as a UTC instant, e.g. 75 gives
     * "01:15"; the minutes wrap past an hour, so 3600 gives "00:00".
     */
    private String formatTime(final long timeInSeconds) {
        // 使用SimpleDateFormat格式化时间
        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // 按时长格式化，避免时区偏移影响分钟数
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timeInSeconds * MILLISECOND_UNIT));
    }

    /**
     * Builds the 60-second timer that start later resets and replaces, and sets its finish
     * handling to hide this view instead of changing the text.
     */
    private void init() {
        countDownTimer = new CountDownTimerSupport(DEFAULT_COUNTDOWN_MILLIS, MILLISECOND_UNIT);
        countDownTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(final long millisUntilFinished) {
                // Integer division drops the remainder, so 59999 ms left shows as "00:59".
                final long timeInSeconds = millisUntilFinished / MILLISECOND_UNIT;
                setText(formatTime(timeInSeconds));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                // 当倒计时结束，使TextView不可见
                setVisibility(View.GONE);
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void start() {
        start(DEFAULT_COUNTDOWN_MILLIS);
    }

    /**
     * The length is in milliseconds and ticks come every second; start() passes 60000.
     */
    public void start(long countdownMillis) {
        // The previous timer is reset before the field points to the new one.
        countDownTimer.reset();
        countDownTimer = new CountDownTimerSupport(countdownMillis, MILLISECOND_UNIT);
        countDownTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(final long millisUntilFinished) {
                final long timeInSeconds = millisUntilFinished / MILLISECOND_UNIT;
                Logger.logDebug("时间", millisUntilFinished+"");
                setText(formatTime(timeInSeconds));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                // Leaves the view visible and replaces the digits with the end message.
                setText("倒计时结束");
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
        countDownTimer.start();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
