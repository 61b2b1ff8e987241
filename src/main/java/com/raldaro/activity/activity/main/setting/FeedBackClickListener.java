/*
 * Debounced click listener that calls FeedBackActivity.onClick with no arguments, so all views
 * sharing it trigger the same action.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener extends DebouncingOnClickListener {

    final FeedBackActivity_ViewBinding binding;
    final FeedBackActivity activity;

    FeedBackClickListener(final FeedBackActivity_ViewBinding binding, final FeedBackActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
