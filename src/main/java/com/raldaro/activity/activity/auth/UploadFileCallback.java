/*
 * Handles the server's reply to registering the uploaded image URL: success starts the review
 * status query through confirmAuth, and failure reports onFail to the fragment's listener.
 */
package com.raldaro.activity.activity.auth;

import android.util.Log;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UploadFileResponse;

class UploadFileCallback implements ResponseCallback<UploadFileResponse> {
    final UploadFaceFragment fragment;

    @Override
    public Class<UploadFileResponse> getResponseType() {
        return UploadFileResponse.class;
    }

    UploadFileCallback(UploadFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UploadFileResponse response) {
        this.fragment.confirmAuth();

        Log.e("审核结果", "上传本地服务器成功");
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
        // The listener is read here without a null check, so show2 must have set it.
        this.fragment.listener.onFail();
    }
}
