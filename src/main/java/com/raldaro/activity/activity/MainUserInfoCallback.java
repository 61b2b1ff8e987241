/*
 * Stores the current user's profile on the main screen. It sets the real-confirmation flag from
 * is_confirmed and passes the data to UserSessionManager; failures are ignored.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.network.response.UserMyResponse;
import com.raldaro.activity.utils.UserSessionManager;

class MainUserInfoCallback implements ResponseCallback<UserMyResponse> {
    
    final MainActivity activity;
    
    MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<UserMyResponse> getResponseType() {
        return UserMyResponse.class;
    }
    
    @Override
    public void onSuccess(UserMyResponse response) {
        // Only is_confirmed 1 counts as confirmed; any other value clears the flag.
        UserSessionManager.getInstance().setRealCheck(response.data.is_confirmed == 1);
        UserSessionManager.getInstance().updateUserInfo(response.data);
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
