/*
 * The debounced listener attached to the search view. Each accepted click goes to
 * HomeSearchActivity.onClick, which makes the channel fragment reload using the current query.
 */
package com.raldaro.activity.activity.main.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final HomeSearchActivity_ViewBinding binding;
    final HomeSearchActivity activity;

    SearchClickListener(HomeSearchActivity_ViewBinding binding, HomeSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
