package com.raldaro.activity.widget.guideview;

/**
 * Told when a guide page is closed: {@link #onFinish} after a tap on the page, {@link #onSkip} when skipped.
 */
public interface GuideListener {

    void onFinish(String id);

    void onSkip(String id);
}
