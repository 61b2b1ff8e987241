/*
 * Debounced click listener that relays the clicked view to DynamicItemView.onClick for handling.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicItemViewOnClickRelay extends DebouncingOnClickListener {

    final DynamicItemView_ViewBinding binding;
    final DynamicItemView itemView;

    DynamicItemViewOnClickRelay(DynamicItemView_ViewBinding binding, DynamicItemView view) {
        this.binding = binding;
        this.itemView = view;
    }

    @Override
    public void doClick(View view) {
        // The view argument lets one onClick method tell the bound views apart.
        itemView.onClick(view);
    }
}
