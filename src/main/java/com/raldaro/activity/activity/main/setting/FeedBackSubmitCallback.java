/*
 * Handles the result of submitting feedback from FeedBackActivity. On success it shows a
 * confirmation toast and empties the content field; on failure it shows the result's stackTrace
 * text as a toast.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

import app.util.ToastUtils;

class FeedBackSubmitCallback implements ResponseCallback<BaseResponse> {

    final FeedBackActivity activity;

    FeedBackSubmitCallback(final FeedBackActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ToastUtils.showToast("提交成功");
        // Setting the text to empty also fires any text watchers attached to this field, so
        // listeners see the cleared state.
        activity.etContent.setText("");
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
        ToastUtils.showToast(result.stackTrace);
    }
}
