/*
 * Forwards debounced clicks on a permission dialog view to UsePermissionDialog.onClick(View),
 * which branches on the view it receives.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UsePermissionClickListener
  extends DebouncingOnClickListener
{
  final UsePermissionDialog_ViewBinding binding;
  final UsePermissionDialog dialog;
  
  UsePermissionClickListener(UsePermissionDialog_ViewBinding binding, UsePermissionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // Rapid repeat taps are dropped by the base class before this point.
    UsePermissionDialog permissionDialog = this.dialog;
    permissionDialog.onClick(view);
  }
}
