/*
 * Stores the recharge explanation response in MaleVipActivity's rechargeExplain field for the
 * activity to read later. A failed request leaves the field as it was, so code reading it cannot
 * assume the fetch succeeded.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.network.response.RechargeExplainResponse;

class RechargeExplainCallback implements ResponseCallback<RechargeExplainResponse> {
    
    final MaleVipActivity activity;
    
    RechargeExplainCallback(MaleVipActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<RechargeExplainResponse> getResponseType() {
        return RechargeExplainResponse.class;
    }
    
    @Override
    public void onSuccess(RechargeExplainResponse response) {
        activity.rechargeExplain = response;
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
