/*
 * Handles the BaseResponse for a request from PrivacySettingActivity. On success the homeHide
 * right icon's selected state becomes the flag b fixed at construction, and the server's message
 * is shown as a toast.
 */
package com.raldaro.activity.activity.main.setting;

import app.util.ToastUtils;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class PrivacySettingCallback2 implements ResponseCallback<BaseResponse> {
    final PrivacySettingActivity activity;
    final boolean b;
    PrivacySettingCallback2(PrivacySettingActivity activity,boolean b){
        this.activity = activity;
        this.b = b;
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {

    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The icon changes only after success, so a failed request leaves it in its previous
        // state.
        activity.homeHide.rightIcon.setSelected(b);
        ToastUtils.showToast(baseResponse.msg);
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
