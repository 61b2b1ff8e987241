/*
 * Handles the reply to the profile-completion request: on success it copies fresh tokens from the
 * stored session into the activity's login response, marks the profile complete, saves it as the
 * session and routes to the main screen; on failure it resets the activity's current fragment.
 */
package com.raldaro.activity.activity.profile;

import app.route.params.RouteParams;
import app.network.ResponseCallback;
import com.business.navigation.Router;
import network.callback.RequestSender;

import com.raldaro.activity.R;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;

class PerfectInfoFinishCallback implements ResponseCallback<LoginResponse> {
  final PerfectInfoActivity activity;

  PerfectInfoFinishCallback(PerfectInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(LoginResponse data) {
    // The tokens are read from the session manager's stored response, not from the data argument.
    LoginResponse response = UserSessionManager.getInstance().getLoginResponse();
    activity.loginResponse.data.token_im = response.data.token_im;
    activity.loginResponse.data.token_system = response.data.token_system;
    // complete_info is set before login so the saved session already records the profile as
    // finished.
    activity.loginResponse.data.complete_info = 1;
    UserSessionManager.getInstance().login(activity.loginResponse);
    Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
  }

  @Override
  public void onFailure(Throwable t, RequestSender.ApiResult error) {
    // 最后一步仍在屏上: 再点下一步可重新提交
    activity.currentFragment = (ProfileBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
  }

  @Override
  public Class<LoginResponse> getResponseType() {
    return LoginResponse.class;
  }
}
