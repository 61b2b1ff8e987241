/*
 * A debounced click handler for the mobile login screen. Each click that DebouncingOnClickListener
 * lets through calls onBack on the MobileLoginActivity.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class BackClickListener extends DebouncingOnClickListener {

    final MobileLoginActivity_ViewBinding activity_ViewBinding;
    final MobileLoginActivity activity;

     BackClickListener(MobileLoginActivity_ViewBinding vipActivity_ViewBinding, MobileLoginActivity throwOptionalParameter) {
        activity_ViewBinding = vipActivity_ViewBinding;
        activity = throwOptionalParameter;
    }
    @Override
    public void doClick(View view) {
        activity.onBack();
    }

}
