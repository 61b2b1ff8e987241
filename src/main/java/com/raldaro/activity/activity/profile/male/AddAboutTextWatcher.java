/*
 * Text watcher that calls the fragment's textChange on every edit of the about field. It reacts in
 * onTextChanged, so the fragment already sees the changed text. The before and after hooks do
 * nothing.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.Editable;
import android.text.TextWatcher;

class AddAboutTextWatcher implements TextWatcher {
    final AddAboutFragment_ViewBinding binding;
    final AddAboutFragment fragment;

    AddAboutTextWatcher(AddAboutFragment_ViewBinding addAboutFragment_ViewBinding, AddAboutFragment addAboutFragment) {
        this.binding = addAboutFragment_ViewBinding;
        this.fragment = addAboutFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs once per edit, including text set by code through setText, so textChange must
        // cope with being called many times in a row.
        this.fragment.textChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
