/*
 * Handles the login response on the launch screen. It shows any server toast, records the login in
 * UserSessionManager, then fetches parameters and hands routing to LoginRouteCallback along with
 * the login type. A failed request sends the user to mobile login instead.
 */
package com.raldaro.activity.activity;

import android.text.TextUtils;

import network.callback.RequestSender;
import app.network.ResponseCallback;
import app.util.ToastUtils;

import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;

class LaunchLoginCallback implements ResponseCallback<LoginResponse> {
    
    final LaunchActivity activity;
    
    LaunchLoginCallback(LaunchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<LoginResponse> getResponseType() {
        return LoginResponse.class;
    }
    
    @Override
    public void onSuccess(LoginResponse response) {
        if (!TextUtils.isEmpty(response.data.toast_message)) {
            ToastUtils.showToast(response.data.toast_message);
        }
        // login returns the type code that LoginRouteCallback later uses to pick the next screen.
        int type = UserSessionManager.getInstance().login(response);
        // Navigation waits for the parameter fetch; the new callback keeps this object so its
        // failure path can reach the activity.
        ParameterManager.getInstance().fetchParameters(new LoginRouteCallback(this, response, type));
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
        activity.goMobileLogin();
    }
}
