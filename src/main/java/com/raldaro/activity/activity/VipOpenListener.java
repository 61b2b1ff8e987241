package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced ButterKnife click listener that calls VipActivity.ljOpen on each accepted click; the
 * clicked view and the stored binding are not used.
 */
class VipOpenListener extends DebouncingOnClickListener {
    final VipActivity_ViewBinding binding;

    final VipActivity activity;

    VipOpenListener(VipActivity_ViewBinding binding, VipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ljOpen();
    }
}
