/*
 * Text watcher that forwards every text change to ApplyLogoffActivity.onChange, so the activity
 * re-evaluates its state as the user types.
 */
package com.raldaro.activity.activity.main.setting;

import android.text.Editable;
import android.text.TextWatcher;

class LogoffInputWatcher implements TextWatcher {
    final ApplyLogoffActivity_ViewBinding binding;
    final ApplyLogoffActivity activity;
    LogoffInputWatcher(ApplyLogoffActivity_ViewBinding binding,ApplyLogoffActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only this callback reacts, and it fires on each edit, deletions included, so onChange
        // runs once per change.
        activity.onChange();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
