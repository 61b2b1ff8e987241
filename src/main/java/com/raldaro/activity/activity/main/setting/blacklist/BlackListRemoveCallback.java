/*
 * Handles the reply to a black-list removal. On success it shows a toast and reloads the whole
 * list from the server, so the removed user disappears once the new list arrives.
 */
package com.raldaro.activity.activity.main.setting.blacklist;

import app.util.ToastUtils;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class BlackListRemoveCallback implements ResponseCallback<BaseResponse> {
    final BlackListActivity activity;
    BlackListRemoveCallback(BlackListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ToastUtils.showToast("成功移除");
        activity.loadBlackList(true);
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {

    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
