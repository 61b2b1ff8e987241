/*
 * Dialog callback that, on the dialog's next action, hands control to
 * AddSexFragment.continueToNext with the stored fragment; the close action does nothing.
 */
package com.raldaro.activity.activity.profile;

import com.raldaro.activity.activity.dialog.CommonDialog;

class AddSexConfirmListener implements CommonDialog.ActionCallback {
  final AddSexFragment fragment;

  AddSexConfirmListener(AddSexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void close() {

  }

  @Override
  public void next() {
    AddSexFragment.continueToNext(fragment);
  }
}
