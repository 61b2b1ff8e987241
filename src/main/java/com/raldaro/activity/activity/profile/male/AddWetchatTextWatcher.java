/*
 * Text watcher that forwards each change in the WeChat input to the fragment's onChange. The
 * ViewBinding adds it and removes it again on unbind. The before and after callbacks are left
 * empty.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.Editable;
import android.text.TextWatcher;

class AddWetchatTextWatcher implements TextWatcher {
    final AddWetchatFragment_ViewBinding binding;
    final AddWetchatFragment fragment;

    AddWetchatTextWatcher(AddWetchatFragment_ViewBinding addWetchatFragment_ViewBinding, AddWetchatFragment addWetchatFragment) {
        this.binding = addWetchatFragment_ViewBinding;
        this.fragment = addWetchatFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is called on every edit, including text set by code, so onChange should be cheap
        // and safe to repeat.
        this.fragment.onChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
