/*
 * Debounced click listener that forwards the clicked view to DynamicItemView.onClick, which
 * chooses what to do.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicItemViewOnClickDispatcher extends DebouncingOnClickListener {

    final DynamicItemView_ViewBinding binding;
    final DynamicItemView itemView;

    DynamicItemViewOnClickDispatcher(DynamicItemView_ViewBinding binding, DynamicItemView view) {
        this.binding = binding;
        this.itemView = view;
    }

    @Override
    public void doClick(View view) {
        // Forwarding the view is what lets the item branch on which child was tapped.
        itemView.onClick(view);
    }
}
