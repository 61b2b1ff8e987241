/*
 * Sends each click to WithDrawActivity.onClick, with ButterKnife's debouncing base class letting
 * only the first of several rapid taps through.
 */
package com.raldaro.activity.activity.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithDrawOnClickListener extends DebouncingOnClickListener {
    final WithDrawActivity_ViewBinding binding;
    final WithDrawActivity activity;

    WithDrawOnClickListener(WithDrawActivity_ViewBinding binding, WithDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
