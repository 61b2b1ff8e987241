/*
 * Forwards debounced clicks on a UsePermissionDialog's btn_1 view to the dialog's onClick and
 * passes the view so the dialog can tell its buttons apart.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UsePermissionBtnOneClickListener extends DebouncingOnClickListener {
  final UsePermissionDialog_ViewBinding binding;

  final UsePermissionDialog dialog;

  UsePermissionBtnOneClickListener(UsePermissionDialog_ViewBinding binding,
      UsePermissionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
