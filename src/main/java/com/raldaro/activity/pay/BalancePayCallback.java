/*
 * Reports the outcome of a balance payment by posting a sticky PayResultEvent of type balance,
 * tagged with PayManager's current extData. Success also shows a toast.
 */
package com.raldaro.activity.pay;

import app.event.EventDispatcher;
import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.ToastUtils;

import com.raldaro.activity.network.response.AddAppPayResponse;

class BalancePayCallback implements ResponseCallback<AddAppPayResponse> {
    final PayManager payManager;

    BalancePayCallback(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void onSuccess(AddAppPayResponse data) {
        // extData is read when the reply arrives, so it holds the value from the latest
        // payWithExtra call on that PayManager.
        EventDispatcher.postSticky(new PayResultEvent(PayResultEvent.TYPE_BALANCE, PayResultEvent.RESULT_SUCCESS, payManager.extData));
        ToastUtils.showToast("支付成功");
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
        EventDispatcher.postSticky(new PayResultEvent(PayResultEvent.TYPE_BALANCE, PayResultEvent.RESULT_FAILURE, payManager.extData));
    }

    @Override
    public Class<AddAppPayResponse> getResponseType() {
        return AddAppPayResponse.class;
    }
}
