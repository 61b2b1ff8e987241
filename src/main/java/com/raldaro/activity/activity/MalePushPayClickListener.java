/*
 * Forwards debounced clicks from views bound by MalePushPayActivity_ViewBinding to the activity's
 * onClick, passing the clicked view; DebouncingOnClickListener drops rapid repeat clicks first.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MalePushPayClickListener extends DebouncingOnClickListener {
    
    final MalePushPayActivity_ViewBinding binding;
    final MalePushPayActivity activity;
    
    MalePushPayClickListener(MalePushPayActivity_ViewBinding binding, MalePushPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
