/*
 * Dialog callback for SexActivity's exit prompt: the close action requests logout through
 * UserSessionManager, and the next action does nothing.
 */
package com.raldaro.activity.activity.profile;

import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.utils.UserSessionManager;

class SexExitDialogListener implements CommonDialog.ActionCallback {
  final SexActivity activity;

  SexExitDialogListener(SexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void close() {
    UserSessionManager.getInstance().requestLogout();
  }

  @Override
  public void next() {

  }
}
