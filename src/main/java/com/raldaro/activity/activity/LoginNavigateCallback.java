/*
 * Finishes mobile login after the parameter fetch succeeds. It copies age, restriction mark and
 * check status from the login response into the session, then routes by the login type. A failed
 * fetch does nothing.
 */
package com.raldaro.activity.activity;

import app.route.params.RouteParams;

import com.business.navigation.Router;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;

class LoginNavigateCallback implements ParameterManager.ParameterCallback {
    
    final MobileLoginCallback callback;
    final LoginResponse response;
    final int type;
    
    LoginNavigateCallback(MobileLoginCallback callback, LoginResponse response, int type) {
        this.callback = callback;
        this.response = response;
        this.type = type;
    }
    
    @Override
    public void success() {
        UserSessionManager.getInstance().setAge(response.data.age);
        UserSessionManager.getInstance().setAstrictMark(response.data.astrict_mark);
        // Only official_code 1 sets check status true; any other value sets it false.
        UserSessionManager.getInstance().setCheckStatus(response.data.official_code == 1);
        // Type 0 opens MainActivity and finishes the login activity; types 1 and 2 open
        // PerfectInfoActivity and leave it open; any other type navigates nowhere.
        if (type == 0) {
            Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
            callback.activity.finish();
        } else if (type == 1) {
            Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
        } else if (type == 2) {
            Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
        }
    }
    
    @Override
    public void failure() {
    }
}
