/*
 * Links a text field to WithDrawActivity: every change to its text calls the activity's
 * onTextChange, and the before and after hooks are left empty.
 */
package com.raldaro.activity.activity.wallet;

import android.text.Editable;
import android.text.TextWatcher;

class WithDrawTextWatcher implements TextWatcher {
    final WithDrawActivity_ViewBinding binding;
    final WithDrawActivity activity;

    WithDrawTextWatcher(WithDrawActivity_ViewBinding binding, WithDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field already holds the edited text here, so onTextChange can read its current
        // value.
        this.activity.onTextChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
