/*
 * Forwards debounced clicks on a pay dialog view to UserPayDialog.onClick(View), which branches on
 * the view it receives.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPayClickListener
  extends DebouncingOnClickListener
{
  final UserPayDialog_ViewBinding binding;
  final UserPayDialog dialog;
  
  UserPayClickListener(UserPayDialog_ViewBinding binding, UserPayDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // The base class has already dropped any rapid repeat tap.
    UserPayDialog payDialog = this.dialog;
    payDialog.onClick(view);
  }
}
