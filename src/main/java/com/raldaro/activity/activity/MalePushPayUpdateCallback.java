/*
 * Reads the app-update response on MalePushPayActivity and keeps only official_weChat from its
 * extend data, storing it as the activity's sourceTag. A failed request leaves sourceTag
 * unchanged.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.network.response.AppUpdateResponse;

class MalePushPayUpdateCallback implements ResponseCallback<AppUpdateResponse> {
    
    final MalePushPayActivity activity;
    
    MalePushPayUpdateCallback(MalePushPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<AppUpdateResponse> getResponseType() {
        return AppUpdateResponse.class;
    }
    
    @Override
    public void onSuccess(AppUpdateResponse response) {
        activity.sourceTag = response.data.extend.official_weChat;
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
