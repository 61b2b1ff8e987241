/*
 * Click handler that calls birthDay() on the stored EditBaseFragment when its view is tapped.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthDayClickListener extends DebouncingOnClickListener {
    final EditBaseFragment_ViewBinding binding;
    final EditBaseFragment fragment;

    BirthDayClickListener(EditBaseFragment_ViewBinding editBaseFragment_ViewBinding, EditBaseFragment editBaseFragment) {
        this.binding = editBaseFragment_ViewBinding;
        this.fragment = editBaseFragment;
    }

    /**
     * The debouncing base class drops rapid repeat taps before they reach this method, so a quick
     * double tap does not call birthDay() twice.
     */
    @Override
    public void doClick(View view) {
        this.fragment.birthDay();
    }
}
