/*
 * Calls the recharge-explanation dialog's no-argument onClick() when its bound view is clicked,
 * once per debounced tap.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeExplainClickListener
  extends DebouncingOnClickListener
{
  final RechargeExplainDialog_ViewBinding binding;
  final RechargeExplainDialog dialog;
  
  RechargeExplainClickListener(RechargeExplainDialog_ViewBinding binding, RechargeExplainDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // The view is dropped, so the dialog's handler cannot tell callers apart.
    this.dialog.onClick();
  }
}
