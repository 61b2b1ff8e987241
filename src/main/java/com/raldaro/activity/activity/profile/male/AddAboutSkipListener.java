/*
 * Click listener that sends a tap on the about step's skip control to the fragment's skip method.
 * The ButterKnife base class is debounced: it ignores further taps until the main thread
 * re-enables it.
 */
package com.raldaro.activity.activity.profile.male;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAboutSkipListener extends DebouncingOnClickListener {
    final AddAboutFragment_ViewBinding binding;
    final AddAboutFragment fragment;

    AddAboutSkipListener(AddAboutFragment_ViewBinding addAboutFragment_ViewBinding, AddAboutFragment addAboutFragment) {
        this.binding = addAboutFragment_ViewBinding;
        this.fragment = addAboutFragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.skip();
    }
}
