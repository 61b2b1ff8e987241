/*
 * A Scroller whose startScroll calls all run for one configurable duration and ignore the duration
 * the caller passes, so whatever drives it animates each scroll at a fixed length.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    /**
     * Duration in milliseconds for every startScroll; 1500 unless setScrollDuration changes it.
     */
    private int scrollDuration = 1500;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
