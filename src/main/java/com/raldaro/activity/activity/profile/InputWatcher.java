/*
 * Text watcher that RegisterStep3Fragment_ViewBinding attaches to the nickname input, so that each
 * edit calls the fragment's onInputChange; the before and after hooks are empty.
 */
package com.raldaro.activity.activity.profile;

import android.text.Editable;
import android.text.TextWatcher;

class InputWatcher implements TextWatcher {
  final RegisterStep3Fragment fragment;

  final RegisterStep3Fragment_ViewBinding binding;

  InputWatcher(RegisterStep3Fragment_ViewBinding binding, RegisterStep3Fragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs for every change to the text, deletions included, so the fragment re-checks its input
    // on each keystroke.
    fragment.onInputChange();
  }
}
