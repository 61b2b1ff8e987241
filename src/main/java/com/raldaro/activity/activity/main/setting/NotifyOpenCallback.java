/*
 * Response callback for a NotifyOpenActivity request whose result is not used: success and failure
 * both do nothing, so the screen gives no confirmation or error for it.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class NotifyOpenCallback implements ResponseCallback<BaseResponse> {

    final NotifyOpenActivity activity;

    NotifyOpenCallback(final NotifyOpenActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
