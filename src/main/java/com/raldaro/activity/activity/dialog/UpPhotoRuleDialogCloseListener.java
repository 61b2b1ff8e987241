/*
 * Closes an AddHeadGuideEditDialog on a debounced click through dismissAllowingStateLoss. Unlike
 * dismiss, that call does not throw when the fragment's state has already been saved.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpPhotoRuleDialogCloseListener extends DebouncingOnClickListener {
  final AddHeadGuideEditDialog_ViewBinding binding;

  final AddHeadGuideEditDialog dialog;

  UpPhotoRuleDialogCloseListener(AddHeadGuideEditDialog_ViewBinding binding, AddHeadGuideEditDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.dismissAllowingStateLoss();
  }
}
