/*
 * Binds ChannelIndexFragment's views from the inflated layout and routes clicks on the banner and
 * on the confirm button to onTipsClick. unbind clears those fields and listeners, so the fragment
 * keeps no views afterwards, and it may only be called once.
 */
package com.raldaro.activity.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.EmptyRecyclerView;

public class ChannelIndexFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private ChannelIndexFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View tipsTopView;

    private View confirmView;

    @UiThread
    public ChannelIndexFragment_ViewBinding(ChannelIndexFragment target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is missing or of the wrong type, naming the field
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.empty_recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_tips_top, "field 'll_tips_top' and method 'onTipsClick'");
        target.ll_tips_top = Utils.castView(view, R.id.ll_tips_top, "field 'll_tips_top'", LinearLayout.class);
        tipsTopView = view;
        // The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTipsClick();
            }
        });
        target.tv_confirm_tips = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_confirm_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onTipsClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTipsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelIndexFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smart = null;
        target.ll_tips_top = null;
        target.tv_confirm_tips = null;

        tipsTopView.setOnClickListener(null);
        tipsTopView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
