/*
 * A LinearLayoutManager whose scrollToCenter smooth-scrolls an item until its centre meets the
 * list's centre. The more items lie between the previous and the new position, the faster it
 * scrolls. The four-argument smoothScrollToPosition only forwards to scrollToCenter.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向/纵向列表, 选中项平滑滚动到列表中间.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 把 position 项滚到中间; 距上次选中项 lastPosition 越远滚得越快.
     */
    public void scrollToCenter(RecyclerView recyclerView, RecyclerView.State state, int lastPosition, int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        // The gap in items sets the scroll speed; for example, going from 2 to 9 gives a gap of 7.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), Math.abs(position - lastPosition));
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int lastPosition, int position) {
        scrollToCenter(recyclerView, state, lastPosition, position);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        private final int distance;

        CenterSmoothScroller(Context context, int distance) {
            super(context);
            // A gap of 0 becomes 1, so the speed calculation never divides by zero.
            this.distance = Math.max(1, distance);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // This is the box centre minus the view centre. A box of 0..1000 and a view of
            // 100..300 give 500 - 200 = 300, which moves the view 300 px. snapPreference is not
            // used.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * Gaps above 5 items are capped, so the speed rises at most fivefold. At 480 dpi with a
         * gap of 3, the result is 100 / 480 / 3, about 0.07 ms per pixel.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 100ms 每英寸, 跨多项时按距离加快
            return 100f / displayMetrics.densityDpi / Math.min(distance, 5);
        }
    }
}
