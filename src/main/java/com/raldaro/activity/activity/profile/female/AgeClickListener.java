/*
 * Forwards a tap to AddExpectFragment.clickAge. The ButterKnife debouncing base class drops
 * further taps until the main thread re-enables clicks, so a quick double tap calls it once.
 */
package com.raldaro.activity.activity.profile.female;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgeClickListener extends DebouncingOnClickListener {
    final AddExpectFragment fragment;
    final AddExpectFragment_ViewBinding binding;

    AgeClickListener(AddExpectFragment_ViewBinding binding, AddExpectFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickAge();
    }
}
