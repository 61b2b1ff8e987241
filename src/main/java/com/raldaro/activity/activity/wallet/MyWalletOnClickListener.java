/*
 * Forwards clicks to MyWalletActivity.onClick; the ButterKnife debouncing base class drops clicks
 * that arrive before the main thread has re-enabled clicking.
 */
package com.raldaro.activity.activity.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletOnClickListener extends DebouncingOnClickListener {
    final MyWalletActivity_ViewBinding binding;
    final MyWalletActivity activity;

    MyWalletOnClickListener(MyWalletActivity_ViewBinding binding, MyWalletActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
