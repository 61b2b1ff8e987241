/*
 * Calls the CommonDialog's next() on a debounced click and ignores which view was pressed. Butter
 * Knife's base class filters rapid repeat clicks.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonDialogNextClickListener extends DebouncingOnClickListener {
  final CommonDialog_ViewBinding binding;

  final CommonDialog dialog;

  CommonDialogNextClickListener(CommonDialog_ViewBinding binding, CommonDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.next();
  }
}
