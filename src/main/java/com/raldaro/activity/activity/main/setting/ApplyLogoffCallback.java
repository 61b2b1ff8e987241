/*
 * Handles the BaseResponse of a request made from ApplyLogoffActivity. On success it starts that
 * activity's countDownTimer; a failure leaves the timer as it was.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class ApplyLogoffCallback implements ResponseCallback<BaseResponse> {
    final ApplyLogoffActivity activity;
    ApplyLogoffCallback(ApplyLogoffActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {

    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The countdown is started only after a successful reply.
        activity.countDownTimer.start();
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
