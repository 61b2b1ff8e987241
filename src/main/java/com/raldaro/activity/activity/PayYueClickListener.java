/*
 * A debounced click handler for VipActivity. Each click accepted by DebouncingOnClickListener
 * calls payYue on the activity.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class PayYueClickListener extends DebouncingOnClickListener {

    final VipActivity_ViewBinding activity_ViewBinding;
    final VipActivity activity;

     PayYueClickListener(VipActivity_ViewBinding vipActivity_ViewBinding, VipActivity throwOptionalParameter) {
        activity_ViewBinding = vipActivity_ViewBinding;
        activity = throwOptionalParameter;
    }
    @Override
    public void doClick(View view) {
        activity.payYue();
    }

}
