/*
 * Debounced click listener that forwards a tap to CheckItemView.checkBox(), keeping the generated
 * binding alongside the view it acts on.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckItemCheckBoxListener extends DebouncingOnClickListener {

    final CheckItemView_ViewBinding binding;
    final CheckItemView view;

    CheckItemCheckBoxListener(CheckItemView_ViewBinding binding, CheckItemView checkItemView) {
        this.binding = binding;
        this.view = checkItemView;
    }

    @Override
    public void doClick(View clicked) {
        // The clicked view is ignored, so every view bound to this listener toggles the same
        // CheckItemView.
        view.checkBox();
    }
}
