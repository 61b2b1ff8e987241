/*
 * Text watcher that calls the nickname fragment's textChange every time the field's text changes.
 * Only onTextChanged does any work, so the fragment reads text that already holds the edit.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.Editable;
import android.text.TextWatcher;

class AddNickNameTextWatcher implements TextWatcher {
    final AddNickNameFragment_ViewBinding binding;
    final AddNickNameFragment fragment;

    AddNickNameTextWatcher(AddNickNameFragment_ViewBinding addNickNameFragment_ViewBinding, AddNickNameFragment addNickNameFragment) {
        this.binding = addNickNameFragment_ViewBinding;
        this.fragment = addNickNameFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every keystroke and on setText from code, so textChange has to tolerate
        // being called repeatedly.
        this.fragment.textChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
