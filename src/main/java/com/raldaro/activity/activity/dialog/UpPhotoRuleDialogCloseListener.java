package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpPhotoRuleDialogCloseListener extends DebouncingOnClickListener {
  final UpPhotoRuleDialog_ViewBinding binding;

  final UpPhotoRuleDialog dialog;

  UpPhotoRuleDialogCloseListener(UpPhotoRuleDialog_ViewBinding binding, UpPhotoRuleDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClose();
  }
}
