/*
 * Third click forwarder for the female head-guide edit dialog, sending each debounced click and
 * its view to the shared onClick(View) handler, which tells the controls apart.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddHeadGuideFemaleEditClickListenerThree
  extends DebouncingOnClickListener
{
  final AddHeadGuideFemaleEditDialog_ViewBinding binding;
  final AddHeadGuideFemaleEditDialog dialog;
  
  AddHeadGuideFemaleEditClickListenerThree(AddHeadGuideFemaleEditDialog_ViewBinding binding, AddHeadGuideFemaleEditDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // The clicked view is passed unchanged, and the dialog's own handler decides what it means.
    AddHeadGuideFemaleEditDialog editDialog = this.dialog;
    editDialog.onClick(view);
  }
}
