/*
 * Calls UpPhotoRuleFemaleNewDialog's onClose when the bound view is clicked and does not pass the
 * view. Butter Knife's base class drops rapid repeat clicks before doClick runs.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpPhotoRuleFemaleNewDialogCloseListener extends DebouncingOnClickListener {
  final UpPhotoRuleFemaleNewDialog_ViewBinding binding;

  final UpPhotoRuleFemaleNewDialog dialog;

  UpPhotoRuleFemaleNewDialogCloseListener(UpPhotoRuleFemaleNewDialog_ViewBinding binding,
      UpPhotoRuleFemaleNewDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClose();
  }
}
