/*
 * Checks the user's account status on the main screen. It queues popup 100 when status is 3 and
 * hides the loading dialog after a successful reply.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.network.response.UserMyResponse;

class MainUserStatusCallback implements ResponseCallback<UserMyResponse> {
    
    final MainActivity activity;
    
    MainUserStatusCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<UserMyResponse> getResponseType() {
        return UserMyResponse.class;
    }
    
    @Override
    public void onSuccess(UserMyResponse response) {
        if (response.data.status == 3) {
            activity.enqueuePopup(100);
        }
        // Only the success path hides the dialog; onFailure does nothing.
        activity.hideLoadingDialog();
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
