/*
 * Completes launch-screen login once the parameter fetch returns. On success it stores age, check
 * status and restriction mark in the session, routes by login type and dismisses the
 * OneLoginManager auth view. On failure it falls back to mobile login through the activity of the
 * originating LaunchLoginCallback.
 */
package com.raldaro.activity.activity;

import app.route.params.RouteParams;

import com.business.login.OneLoginManager;
import com.business.navigation.Router;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;

class LoginRouteCallback implements ParameterManager.ParameterCallback {
    
    final LaunchLoginCallback callback;
    final LoginResponse response;
    final int type;
    
    LoginRouteCallback(LaunchLoginCallback callback, LoginResponse response, int type) {
        this.callback = callback;
        this.response = response;
        this.type = type;
    }
    
    @Override
    public void success() {
        UserSessionManager.getInstance().setAge(response.data.age);
        UserSessionManager.getInstance().setCheckStatus(response.data.official_code == 1);
        UserSessionManager.getInstance().setAstrictMark(response.data.astrict_mark);
        // Type 0 opens MainActivity, types 1 and 2 open PerfectInfoActivity, and other values
        // route nowhere but still reach the dismiss call.
        if (type == 0) {
            Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
        } else if (type == 1) {
            Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
        } else if (type == 2) {
            Router.navigate(new RouteParams("/RouterPathConstants/PerfectInfoActivity"));
        }
        // Runs for every type after routing, so the auth view closes even when no navigation
        // happened.
        OneLoginManager.getInstance().dismissLoginAuth();
    }
    
    @Override
    public void failure() {
        callback.activity.goMobileLogin();
    }
}
