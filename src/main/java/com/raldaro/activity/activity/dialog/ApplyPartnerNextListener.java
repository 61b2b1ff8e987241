/*
 * Forwards a debounced click on the partner-application dialog to next(), so a double tap cannot
 * run next() twice.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyPartnerNextListener
  extends DebouncingOnClickListener
{
  final ApplyPartnerDialog_ViewBinding binding;
  final ApplyPartnerDialog dialog;
  
  ApplyPartnerNextListener(ApplyPartnerDialog_ViewBinding binding, ApplyPartnerDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // No view is passed, so the action does not depend on which view was clicked.
    this.dialog.next();
  }
}
