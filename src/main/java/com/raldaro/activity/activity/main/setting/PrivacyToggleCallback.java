/*
 * Confirms a privacy toggle request. Only after a successful answer does it set the homeHideDis
 * icon to the state captured at construction, then it toasts the server's msg; on failure the icon
 * keeps its old state.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.ToastUtils;

import com.raldaro.activity.network.response.BaseResponse;

class PrivacyToggleCallback implements ResponseCallback<BaseResponse> {

    /**
     * The state requested when the call was made, kept here so the icon changes only once the
     * server accepts it.
     */
    final boolean selected;
    final PrivacySettingActivity activity;

    PrivacyToggleCallback(final PrivacySettingActivity activity, final boolean selected) {

        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.homeHideDis.rightIcon.setSelected(selected);
        ToastUtils.showToast(response.msg);
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
