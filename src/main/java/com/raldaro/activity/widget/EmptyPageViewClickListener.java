/*
 * Debounced click listener that calls EmptyPageView.onClick without passing on which view was
 * tapped.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyPageViewClickListener extends DebouncingOnClickListener {

    final EmptyPageView_ViewBinding binding;
    final EmptyPageView view;

    EmptyPageViewClickListener(EmptyPageView_ViewBinding binding, EmptyPageView pageView) {
        this.binding = binding;
        this.view = pageView;
    }

    @Override
    public void doClick(View clicked) {
        // The clicked view is discarded, so every bound view triggers the same action.
        view.onClick();
    }
}
