/*
 * Feeds the home suggestion request into MainActivity's popup queue. Only a response with at least
 * one entry is kept in fateResponse and followed by enqueuePopup(120).
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.TodaFateResponse;

/**
 * 今日缘分 (home/suggestList): 有推荐的人时加入启动弹窗队列
 */
class TodayFateCallback implements ResponseCallback<TodaFateResponse> {
    final MainActivity activity;

    TodayFateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TodaFateResponse response) {
        // All three checks must pass. Null data, a null list, an empty list or a failed request
        // leave fateResponse unchanged and queue nothing.
        if (response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
            activity.fateResponse = response;
            activity.enqueuePopup(120);
        }
    }

    @Override
    public Class<TodaFateResponse> getResponseType() {
        return TodaFateResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
    }
}
