/*
 * Handles a BaseResponse for UrlViewerActivity: on success it posts a CountEvent carrying the
 * current pager index and then finishes the viewer.
 */
package com.raldaro.activity.activity.preview;

import app.network.ResponseCallback;

import network.callback.RequestSender;

import com.raldaro.activity.activity.dynamic.CountEvent;
import com.raldaro.activity.network.response.BaseResponse;

class ViewerResultCallback implements ResponseCallback<BaseResponse> {
    final UrlViewerActivity viewer;

    ViewerResultCallback(UrlViewerActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        CountEvent countEvent = new CountEvent();
        // The index is read before finish, so it is still the page that was on screen, for example
        // 2 when the third page was showing.
        countEvent.value = viewer.simple_view_pager.getCurrentItem();
        this.viewer.postEvent(countEvent);
        this.viewer.finish();
    }

    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiResult) {

    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
