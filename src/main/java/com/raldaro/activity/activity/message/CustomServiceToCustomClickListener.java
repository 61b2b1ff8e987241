/*
 * Debounced click listener that forwards a tap on the bound view to the activity's toCustom
 * method; Butter Knife's base class drops repeat clicks that arrive in quick succession.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomServiceToCustomClickListener extends DebouncingOnClickListener {

    final CustomServiceActivity_ViewBinding binding;
    final CustomServiceActivity activity;

    CustomServiceToCustomClickListener(CustomServiceActivity_ViewBinding customServiceActivityViewBinding, CustomServiceActivity customServiceActivity) {
        binding = customServiceActivityViewBinding;
        activity = customServiceActivity;
    }

    /**
     * Runs only after the debouncing base has accepted the click.
     */
    @Override
    public void doClick(View view) {
        activity.toCustom();
    }
}
