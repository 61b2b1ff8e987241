/*
 * Calls MalePushPayActivity.getFuli on a debounced click without passing the clicked view;
 * DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MalePushPayFuliClickListener extends DebouncingOnClickListener {
    
    final MalePushPayActivity_ViewBinding binding;
    final MalePushPayActivity activity;
    
    MalePushPayFuliClickListener(MalePushPayActivity_ViewBinding binding, MalePushPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View v) {
        activity.getFuli();
    }
}
