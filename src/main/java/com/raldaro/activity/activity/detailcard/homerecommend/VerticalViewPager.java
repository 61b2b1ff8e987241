/*
 * Repurposes a horizontal ViewPager as a vertical stack. Its transformer cancels each page's
 * sideways slide and moves the current and earlier pages vertically. Later pages shrink into a
 * pile behind. Touch handling is off, so pages change only when code selects them.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtil;

import com.raldaro.activity.utils.RvScrollHideHelper;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing true draws pages last to first, so lower positions land on top of the stacked
        // ones; 2 sets how deep the stack goes.
        setPageTransformer(true, new StackPageTransformer(2));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private class StackPageTransformer implements PageTransformer {
        private float scaleDistance = 400;
        private int pageIndex;
        private float stackOffset = 0;

        public StackPageTransformer(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        // -1 keeps the default value
        public StackPageTransformer(int pageIndex, float scaleDistance, float stackOffset) {
            this.pageIndex = pageIndex;

            if (Float.compare(scaleDistance, -1.0f) != 0) {
                this.scaleDistance = scaleDistance;
            }
            if (Float.compare(stackOffset, -1.0f) != 0) {
                this.stackOffset = stackOffset;
            }
        }

        public int getPageIndex() {
            return pageIndex;
        }

        @Override
        public void transformPage(View view, float position) {

            // Adding width * -position undoes the pager's sideways offset, and height * position
            // slides the page vertically; e.g. height 2000 at -0.5 gives -1000, less 60dp when the
            // helper is not hidden. At exactly 0 no lift applies.
            if (position <= 0) {
                view.setTranslationX(0);
                view.setClickable(true);
                view.setTranslationX(view.getWidth() * -position);
                float yPosition = !RvScrollHideHelper.Companion.getInstance().getHidden() && position != 0 ? DensityUtil.dp2px(60.0F) : 0;
                view.setTranslationY(view.getHeight() * position - yPosition);
            } else {
                transformStackedPage(view, position);
                view.setClickable(false);
            }
        }

        private void transformStackedPage(View view, float position) {
            // Shrinks by scaleDistance pixels per position step: width 1000 at 0.5 gives (1000 -
            // 200) / 1000 = 0.8.
            float scaleFactor = (view.getWidth() - position * scaleDistance) / view.getWidth();
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(1);

            // With pageIndex 2, positions in (1, 2) blend two stack offsets, positions up to 1 use
            // a linear one, and 2 or more are hidden; with stackOffset 0 each visible page just
            // cancels its slide.
            if (position > pageIndex - 1 && position < pageIndex) {
                float offset1 = stackOffset * (float) Math.floor(position);
                float offset2 = stackOffset * (float) Math.floor(position - 1);
                float percent = 1 - Math.abs(position % (int) position);
                view.setTranslationX(-view.getWidth() * position + (offset2 + percent * (offset1 - offset2)));
            } else if (position <= pageIndex - 1) {
                view.setTranslationX(-view.getWidth() * position + stackOffset * position);
            } else {
                view.setAlpha(0);
            }
        }
    }

    /**
     * Never intercepting or handling touches means drags cannot move the pager and go to the pages
     * instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
