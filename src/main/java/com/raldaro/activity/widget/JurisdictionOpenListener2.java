/*
 * Debounced click listener that calls JurisdictionView.open() for any bound view.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JurisdictionOpenListener2 extends DebouncingOnClickListener {

    final JurisdictionView_ViewBinding binding;
    final JurisdictionView view;

    JurisdictionOpenListener2(JurisdictionView_ViewBinding binding, JurisdictionView jurisdictionView) {
        this.binding = binding;
        this.view = jurisdictionView;
    }

    @Override
    public void doClick(View clicked) {
        // The clicked view is not used, so every bound view opens the same thing.
        view.open();
    }
}
