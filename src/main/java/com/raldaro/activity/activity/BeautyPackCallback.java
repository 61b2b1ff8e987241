/*
 * Handles the beauty-pack response for MainActivity. When the result is nonzero and the user is
 * not male, it stores the response on the activity and then either queues popup 60 or opens
 * BeautyPackDialog at once. Failures are ignored.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.activity.dialog.BeautyPackDialog;
import com.raldaro.activity.network.response.BeautyPackResponse;
import com.raldaro.activity.utils.UserSessionManager;

class BeautyPackCallback implements ResponseCallback<BeautyPackResponse> {

  final MainActivity activity;
  final boolean showPack;


  BeautyPackCallback(MainActivity activity, boolean showPack) {
    this.activity = activity;
    this.showPack = showPack;
  }

  @Override
  public void onSuccess(BeautyPackResponse response) {
    // The loading dialog is hidden only when showPack is set; a failed request never hides it.
    if (showPack) {
      activity.hideLoadingDialog();
    }
    if (response.getData().getResult() != 0 && !UserSessionManager.getInstance().isMale()) {
      activity.beautyPackResponse = response;
      // The queue is used only while initialized and showPack are both true; any other combination
      // opens the dialog directly.
      if (activity.initialized && showPack) {
        activity.enqueuePopup(60);
      } else {
        BeautyPackDialog.Companion.show(activity.getSupportFragmentManager(), activity.beautyPackResponse);
      }
      // Cleared after either branch, so a later showPack response opens the dialog directly.
      activity.initialized = false;
    }
  }


  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<BeautyPackResponse> getResponseType() {
    return BeautyPackResponse.class;
  }
}
