/*
 * Calls MobileLoginActivity.submit on a debounced click from the bound view without passing the
 * clicked view; DebouncingOnClickListener drops quick repeat taps.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileLoginSubmitClickListener extends DebouncingOnClickListener {
    
    final MobileLoginActivity_ViewBinding binding;
    final MobileLoginActivity activity;
    
    MobileLoginSubmitClickListener(MobileLoginActivity_ViewBinding binding, MobileLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View v) {
        activity.submit();
    }
}
