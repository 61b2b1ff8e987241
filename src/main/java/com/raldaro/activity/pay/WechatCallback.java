/*
 * Passes the WeChat order reply to PayManager. A successful reply builds and sends the WeChat SDK
 * request. A failure is ignored and posts no PayResultEvent.
 */
package com.raldaro.activity.pay;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AddAppPayResponse;

class WechatCallback implements ResponseCallback<AddAppPayResponse> {
    final PayManager payManager;

    WechatCallback(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void onSuccess(AddAppPayResponse data) {
        payManager.sendWechatRequest(data);
    }

    @Override
    public Class<AddAppPayResponse> getResponseType() {
        return AddAppPayResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
