/*
 * Calls UserReportActivity.submit when the bound submit view is clicked; DebouncingOnClickListener
 * drops rapid repeat taps before doClick runs.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserReportSubmitClickListener extends DebouncingOnClickListener {
    
    final UserReportActivity_ViewBinding binding;
    final UserReportActivity activity;
    
    UserReportSubmitClickListener(UserReportActivity_ViewBinding binding, UserReportActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View v) {
        activity.submit();
    }
}
