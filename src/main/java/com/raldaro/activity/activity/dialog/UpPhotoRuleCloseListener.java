/*
 * Calls onClose() on the photo-upload rule dialog when its bound view is clicked, with rapid
 * repeat clicks filtered out.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpPhotoRuleCloseListener
  extends DebouncingOnClickListener
{
  final UpPhotoRuleNewDialog_ViewBinding binding;
  final UpPhotoRuleNewDialog dialog;
  
  UpPhotoRuleCloseListener(UpPhotoRuleNewDialog_ViewBinding binding, UpPhotoRuleNewDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // No view argument is needed, since only this action is wired here.
    this.dialog.onClose();
  }
}
