/*
 * Debounced listener on the more button that passes the clicked view to clickMore, which uses it
 * to place the popup under that button.
 */
package com.raldaro.activity.activity.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClickListener extends DebouncingOnClickListener {
    final DetailTitleBar_ViewBinding binding;
    final DetailTitleBar titleBar;

    MoreClickListener(DetailTitleBar_ViewBinding binding, DetailTitleBar titleBar) {
        this.binding = binding;
        this.titleBar = titleBar;
    }

    @Override
    public void doClick(View view) {
        this.titleBar.clickMore(view);
    }
}
