/*
 * Starts VipActivity.payWx on a debounced click from its bound view without passing the view;
 * DebouncingOnClickListener drops rapid repeated taps.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipActivityPayWxClick extends DebouncingOnClickListener {
    
    final VipActivity_ViewBinding binding;
    final VipActivity activity;
    
    VipActivityPayWxClick(VipActivity_ViewBinding binding, VipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View v) {
        activity.payWx();
    }
}
