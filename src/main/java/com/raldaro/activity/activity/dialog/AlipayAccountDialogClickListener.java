/*
 * Forwards debounced clicks to an AlipayAccountDialog's onClick with the clicked view. Butter
 * Knife's base class drops rapid repeat clicks before doClick is reached.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlipayAccountDialogClickListener extends DebouncingOnClickListener {
  final AlipayAccountDialog_ViewBinding binding;

  final AlipayAccountDialog dialog;

  AlipayAccountDialogClickListener(AlipayAccountDialog_ViewBinding binding,
      AlipayAccountDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
