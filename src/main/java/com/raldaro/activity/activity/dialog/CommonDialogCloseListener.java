/*
 * Invokes close() on the common dialog when its bound view is clicked, with rapid repeats filtered
 * out.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonDialogCloseListener
  extends DebouncingOnClickListener
{
  final CommonDialog_ViewBinding binding;
  final CommonDialog dialog;
  
  CommonDialogCloseListener(CommonDialog_ViewBinding binding, CommonDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // A different listener sends another view's clicks to closed() instead.
    this.dialog.close();
  }
}
