/*
 * Text watcher that acts only in onTextChanged, calling ApplyLogoffActivity.onCodeChange on every
 * edit. None of the change details are passed on, so the activity has to read the current text
 * itself.
 */
package com.raldaro.activity.activity.main.setting;

import android.text.Editable;
import android.text.TextWatcher;

class ApplyLogoffTextWatcher implements TextWatcher {

    final ApplyLogoffActivity_ViewBinding binding;
    final ApplyLogoffActivity activity;

    ApplyLogoffTextWatcher(final ApplyLogoffActivity_ViewBinding binding, final ApplyLogoffActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        activity.onCodeChange();
    }
}
