/*
 * Fills the list in LogOutReasonActivity. On success, the list inside the response's data object
 * goes to the activity's adapter through setNewData. On failure the adapter's current data is left
 * unchanged.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.DynamicTopicListResponse;

class DynamicTopicCallback implements ResponseCallback<DynamicTopicListResponse> {

    final LogOutReasonActivity activity;

    DynamicTopicCallback(final LogOutReasonActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<DynamicTopicListResponse> getResponseType() {
        return DynamicTopicListResponse.class;
    }

    @Override
    public void onSuccess(DynamicTopicListResponse response) {
        activity.adapter.setNewData(response.getData().getList());
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
