/*
 * Dialog callback whose next action calls AddSexFragment.proceedToNext with the stored fragment,
 * while the close action is left empty.
 */
package com.raldaro.activity.activity.profile;

import com.raldaro.activity.activity.dialog.CommonDialog;

class AddSexDialogListener implements CommonDialog.ActionCallback {
  final AddSexFragment fragment;

  AddSexDialogListener(AddSexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void close() {

  }

  @Override
  public void next() {
    AddSexFragment.proceedToNext(fragment);
  }
}
