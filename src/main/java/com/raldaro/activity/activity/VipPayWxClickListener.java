/*
 * Invokes VipActivity.payWx for a debounced click on the bound view, holding the view binding
 * alongside the activity; quick repeat clicks are filtered out.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipPayWxClickListener extends DebouncingOnClickListener {
    
    final VipActivity_ViewBinding binding;
    final VipActivity activity;
    
    VipPayWxClickListener(VipActivity_ViewBinding binding, VipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View v) {
        activity.payWx();
    }
}
