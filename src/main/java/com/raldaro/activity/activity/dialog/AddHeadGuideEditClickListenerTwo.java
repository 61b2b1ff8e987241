/*
 * Sends debounced clicks from a second bound view of the head-guide edit dialog into the same
 * onClick(View) handler, which picks its branch by the view it receives.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddHeadGuideEditClickListenerTwo
  extends DebouncingOnClickListener
{
  final AddHeadGuideEditDialog_ViewBinding binding;
  final AddHeadGuideEditDialog dialog;
  
  AddHeadGuideEditClickListenerTwo(AddHeadGuideEditDialog_ViewBinding binding, AddHeadGuideEditDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // The binding is held, but only the dialog is read when a click arrives.
    AddHeadGuideEditDialog editDialog = this.dialog;
    editDialog.onClick(view);
  }
}
