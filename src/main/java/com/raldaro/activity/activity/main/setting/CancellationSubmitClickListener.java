/*
 * Debounced click listener that calls CancellationActivity.submit for each accepted click; the
 * DebouncingOnClickListener base keeps rapid repeated taps from each reaching submit.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancellationSubmitClickListener extends DebouncingOnClickListener {

    final CancellationActivity_ViewBinding binding;
    final CancellationActivity activity;

    CancellationSubmitClickListener(final CancellationActivity_ViewBinding binding, final CancellationActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
