/*
 * Passes a successful invite-main response straight to the activity's bindData. A failure is
 * ignored, so the screen keeps whatever it showed before, with no retry or message.
 */
package com.raldaro.activity.activity.invite;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.InviteMainResponse;

class InviteMainCallback implements ResponseCallback<InviteMainResponse> {
  final InviteMainActivity activity;

  InviteMainCallback(InviteMainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public Class<InviteMainResponse> getResponseType() {
    return InviteMainResponse.class;
  }
  
  @Override
  public void onFailure(Throwable throwable, RequestSender.ApiResult result) {}
  
  @Override
  public void onSuccess(InviteMainResponse response) {
    activity.bindData(response);
  }
}
