/*
 * Response callback that, on success, posts a BlockAction through the activity so subscribers
 * learn that the request completed.
 */
package com.raldaro.activity.activity.detail;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.response.BaseResponse;

class BlockCallback implements ResponseCallback<BaseResponse> {
    final UserActionHelper helper;
    final BaseActivity activity;

    BlockCallback(UserActionHelper helper, BaseActivity baseActivity) {
        this.helper = helper;
        this.activity = baseActivity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The type is read from UserActionHelper.blockType when the response arrives, not when the
        // callback was created, so a change in between is what gets posted.
        activity.postEvent(new BlockAction(UserActionHelper.blockType));
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult errorResult) {

    }
}
