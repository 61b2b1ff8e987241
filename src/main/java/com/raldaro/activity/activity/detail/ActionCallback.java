/*
 * Network response callback that, once a request succeeds, posts a BlockAction carrying the action
 * type given at construction through the activity's event posting, so subscribers can react to the
 * finished request.
 */
package com.raldaro.activity.activity.detail;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.response.BaseResponse;

class ActionCallback implements ResponseCallback<BaseResponse> {
    final UserActionHelper helper;
    final BaseActivity activity;
    final int actionType;

    ActionCallback(UserActionHelper helper, BaseActivity baseActivity, int i) {
        this.helper = helper;
        this.activity = baseActivity;
        this.actionType = i;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The type is fixed when the callback is built, so one instance reports the same type for
        // every success it receives.
        activity.postEvent(new BlockAction(actionType));
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult errorResult) {

    }
}
