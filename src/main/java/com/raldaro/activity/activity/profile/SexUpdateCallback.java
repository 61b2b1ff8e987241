/*
 * Result handler for the gender update request. On success it logs the response, stores the sent
 * sex value in UserSessionManager, navigates to the PerfectInfoActivity route, and finishes
 * SexActivity.
 */
package com.raldaro.activity.activity.profile;

import app.route.params.RouteParams;
import app.util.Logger;
import app.network.ResponseCallback;
import com.business.navigation.Router;
import network.callback.RequestSender;

import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.utils.UserSessionManager;

class SexUpdateCallback implements ResponseCallback<BaseResponse> {
  final SexSubmitDialogListener outer;

  final CompleteDataRequest request;

  SexUpdateCallback(SexSubmitDialogListener outer, CompleteDataRequest request) {
    this.outer = outer;
    this.request = request;
  }

  @Override
  public void onSuccess(BaseResponse data) {
    Logger.log("性别:" + data);
    // The value comes from the request this callback was built with, not from the response.
    UserSessionManager.getInstance().setSex(request.sex);
    Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
    // Finishing the activity takes SexActivity off the back stack after the navigation starts.
    outer.activity.finish();
  }

  @Override
  public void onFailure(Throwable t, RequestSender.ApiResult error) {

  }

  @Override
  public Class<BaseResponse> getResponseType() {
    return BaseResponse.class;
  }
}
