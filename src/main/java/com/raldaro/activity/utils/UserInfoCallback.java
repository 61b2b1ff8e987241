/*
 * Response callback for a nickname and icon lookup: a successful response is passed to the
 * UserInfoCache so it can refresh its Rong caches, and failures are ignored.
 */
package com.raldaro.activity.utils;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GetNicknameIconResponse;

class UserInfoCallback implements ResponseCallback<GetNicknameIconResponse> {
    final UserInfoCache profile;

    UserInfoCallback(UserInfoCache profile) {
        this.profile = profile;
    }

    @Override
    public void onSuccess(GetNicknameIconResponse response) {
        // The cache itself decides which entries the response updates.
        profile.refreshRongCaches(response);
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult errorResult) {

    }

    @Override
    public Class<GetNicknameIconResponse> getResponseType() {
        return GetNicknameIconResponse.class;
    }
}
