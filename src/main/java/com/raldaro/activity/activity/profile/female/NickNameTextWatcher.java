/*
 * Forwards every edit of the nickname field to AddFemaleNickNameFragment.textChange from
 * onTextChanged. The fragment is told only that the text changed, not the changed range or the new
 * text. The before and after callbacks do nothing.
 */
package com.raldaro.activity.activity.profile.female;

import android.text.Editable;
import android.text.TextWatcher;

class NickNameTextWatcher implements TextWatcher {
    final AddFemaleNickNameFragment fragment;
    final AddFemaleNickNameFragment_ViewBinding binding;

    NickNameTextWatcher(AddFemaleNickNameFragment_ViewBinding binding, AddFemaleNickNameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.textChange();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
