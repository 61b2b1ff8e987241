/*
 * Forwards every edit in a watched text field to the about activity by calling its textChange, so
 * the activity can react on each keystroke.
 */
package com.raldaro.activity.activity.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;

class AboutTextWatcher implements TextWatcher {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;
    AboutTextWatcher(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs once per change, including deletions and pastes; the before and after hooks do
        // nothing.
        activity.textChange();
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
}
