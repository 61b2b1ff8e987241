/*
 * Stores the recharge explanation on VipActivity when the request succeeds. A failure leaves any
 * earlier value of rechargeExplain untouched.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.RechargeExplainResponse;

class RechargeExplainCallback3 implements ResponseCallback<RechargeExplainResponse> {
    final VipActivity activity;

    RechargeExplainCallback3(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RechargeExplainResponse response) {
        // Each success replaces the previous response without any null or content check.
        activity.rechargeExplain = response;
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult result) {
    }

    @Override
    public Class<RechargeExplainResponse> getResponseType() {
        return RechargeExplainResponse.class;
    }
}
