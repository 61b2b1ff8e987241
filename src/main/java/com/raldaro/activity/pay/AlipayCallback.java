/*
 * Passes the Alipay order reply to PayManager. A successful reply starts the Alipay SDK with the
 * returned order. A failure does nothing, so no PayResultEvent is posted for it.
 */
package com.raldaro.activity.pay;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AddAppPayResponse;

class AlipayCallback implements ResponseCallback<AddAppPayResponse> {
    final PayManager payManager;

    AlipayCallback(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void onSuccess(AddAppPayResponse data) {
        payManager.startAlipay(data);
    }

    @Override
    public Class<AddAppPayResponse> getResponseType() {
        return AddAppPayResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
