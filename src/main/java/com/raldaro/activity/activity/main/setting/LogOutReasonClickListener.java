/*
 * Debounced click listener that calls LogOutReasonActivity.onClick with no arguments for each
 * accepted click on the views it is bound to.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogOutReasonClickListener extends DebouncingOnClickListener {

    final LogOutReasonActivity_ViewBinding binding;
    final LogOutReasonActivity activity;

    LogOutReasonClickListener(final LogOutReasonActivity_ViewBinding binding, final LogOutReasonActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
