/*
 * Sends a debounced click on the partner-application dialog to its closed() method; a separate
 * listener calls close() for another bound view.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyPartnerCloseListener
  extends DebouncingOnClickListener
{
  final ApplyPartnerDialog_ViewBinding binding;
  final ApplyPartnerDialog dialog;
  
  ApplyPartnerCloseListener(ApplyPartnerDialog_ViewBinding binding, ApplyPartnerDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // Rapid repeat taps are dropped before this call is made.
    this.dialog.closed();
  }
}
