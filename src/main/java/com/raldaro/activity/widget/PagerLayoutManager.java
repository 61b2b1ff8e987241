/*
 * Paging layout manager: a PagerSnapHelper snaps scrolling to one item, and a PageListener hears
 * which item is current. The first child to attach is reported once as the starting page. After
 * that, a page is reported each time scrolling settles on a snapped view at a different position.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lmx.library.media.PageListener;

public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Set on the first child attach so that the starting page is reported only once.
     */
    private boolean initialized;
    private PagerSnapHelper snapHelper;
    private int currentPosition;
    private PageListener pageListener;

    PagerLayoutManager(Context context) {
        super(context);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Child attach events start only after this registration, so the starting page is reported
        // once the manager is attached to a RecyclerView.
        view.addOnChildAttachStateChangeListener(this);
        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view){
        if (!this.initialized){
            this.initialized=true;
            this.currentPosition=this.getPosition(view);
            // Requires setPageListener to have been called before the first child attaches.
            pageListener.onPageSelected(this.currentPosition,view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                if (null != pageListener) {
                    int position = getPosition(view);
                    // Settling back on the same page reports nothing.
                    if (this.currentPosition!=position) {
                        this.currentPosition=position;
                        pageListener.onPageSelected(this.currentPosition,view);
                    }
                }
            }
        }
        super.onScrollStateChanged(state);
    }
}
