/*
 * Starts MobileLoginActivity's countdown timer when the request succeeds; a failed request leaves
 * the timer unstarted.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class MobileLoginSuccessCallback implements ResponseCallback<BaseResponse> {
  final MobileLoginActivity activity;

  MobileLoginSuccessCallback(MobileLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResponse response) {
    // The response body is never read; only the fact of success matters here.
    activity.countDownTimer.start();
  }

  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<BaseResponse> getResponseType() {
    return BaseResponse.class;
  }
}
