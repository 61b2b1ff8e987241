/*
 * Relays debounced clicks from the Alipay account dialog to its onClick(View), where the clicked
 * view decides the action.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlipayAccountClickListener
  extends DebouncingOnClickListener
{
  final AlipayAccountDialog_ViewBinding binding;
  final AlipayAccountDialog dialog;
  
  AlipayAccountClickListener(AlipayAccountDialog_ViewBinding binding, AlipayAccountDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // The base class invokes this only after filtering rapid repeat taps.
    AlipayAccountDialog accountDialog = this.dialog;
    accountDialog.onClick(view);
  }
}
