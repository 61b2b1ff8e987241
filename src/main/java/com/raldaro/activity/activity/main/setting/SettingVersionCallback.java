package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AppUpdateResponse;

/** The version check SettingActivity's "检查新版本" offers from. */
class SettingVersionCallback implements ResponseCallback<AppUpdateResponse> {

    final SettingActivity activity;

    SettingVersionCallback(final SettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<AppUpdateResponse> getResponseType() {
        return AppUpdateResponse.class;
    }

    @Override
    public void onSuccess(AppUpdateResponse response) {
        activity.updateInfo = response;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
