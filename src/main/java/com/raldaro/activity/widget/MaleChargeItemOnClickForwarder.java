/*
 * Debounced click listener that passes the clicked view to MaleChargeItemView.onClick for
 * dispatch.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleChargeItemOnClickForwarder extends DebouncingOnClickListener {

    final MaleChargeItemView_ViewBinding binding;
    final MaleChargeItemView itemView;

    MaleChargeItemOnClickForwarder(MaleChargeItemView_ViewBinding binding, MaleChargeItemView view) {
        this.binding = binding;
        this.itemView = view;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps inside one debounce window are dropped before this call.
        itemView.onClick(view);
    }
}
