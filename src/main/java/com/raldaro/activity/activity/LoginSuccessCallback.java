/*
 * Runs after ParameterManager handles the login parameters. On success it copies age, check status
 * and astrict mark into UserSessionManager, navigates by type, and dismisses the one-click login
 * page. On failure it falls back to mobile login.
 */
package com.raldaro.activity.activity;

import app.route.params.RouteParams;

import com.business.login.OneLoginManager;
import com.business.navigation.Router;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;

class LoginSuccessCallback implements ParameterManager.ParameterCallback {
  final LoginHostActivity activity;
  final LoginResponse response;
  final int type;

  LoginSuccessCallback(LoginHostActivity activity, LoginResponse response, int type) {
    this.activity = activity;
    this.response = response;
    this.type = type;
  }

  @Override
  public void success() {
    UserSessionManager.getInstance().setAge(response.data.age);// 年龄
    // Only an official_code of exactly 1 sets the check status; any other value clears it.
    UserSessionManager.getInstance().setCheckStatus(response.data.official_code == 1);
    UserSessionManager.getInstance().setAstrictMark(response.data.astrict_mark);
    // Types 1 and 2 both open PerfectInfoActivity. Any other type skips navigation but still
    // dismisses the login page.
    if (type == 0) {// 前往首页
      Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
    } else if (type == 1) {//完善资料
      Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
    } else if (type == 2) {// 完善资料
      Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
    }
    OneLoginManager.getInstance().dismissLoginAuth();
  }

  @Override
  public void failure() {
    // Goes through the activity's loginActivity field rather than the activity itself.
    activity.loginActivity.goMobileLogin();
  }
}
