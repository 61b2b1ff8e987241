/*
 * Stores the parsed recharge explanation on MalePushPayActivity when the request succeeds.
 * getResponseType tells the network layer which class to parse the body into.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.RechargeExplainResponse;

class RechargeExplainCallback4 implements ResponseCallback<RechargeExplainResponse> {
    final MalePushPayActivity activity;

    RechargeExplainCallback4(MalePushPayActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void onSuccess(RechargeExplainResponse rechargeExplainResponse) {
        activity.rechargeExplain=rechargeExplainResponse;
    }

    @Override
    public Class<RechargeExplainResponse> getResponseType() {
        return RechargeExplainResponse.class;
    }

    /**
     * On failure, rechargeExplain keeps whatever value it already had.
     */
    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
