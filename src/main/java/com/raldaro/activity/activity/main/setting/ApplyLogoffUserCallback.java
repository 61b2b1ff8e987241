/*
 * Response callback for a user-detail request made from ApplyLogoffActivity. On success it hands
 * the parsed UserDetailResponse to the shared UserSessionManager singleton. On failure it does
 * nothing, and the stored session data stays as it was.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.UserSessionManager;

class ApplyLogoffUserCallback implements ResponseCallback<UserDetailResponse> {

    final ApplyLogoffActivity activity;

    ApplyLogoffUserCallback(final ApplyLogoffActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<UserDetailResponse> getResponseType() {
        return UserDetailResponse.class;
    }

    @Override
    public void onSuccess(UserDetailResponse response) {
        UserSessionManager.getInstance().applyUserDetail(response);
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
