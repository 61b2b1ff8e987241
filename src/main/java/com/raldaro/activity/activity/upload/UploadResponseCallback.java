/*
 * Relays an UploadFileResponse to the callback held by a VideoUploadCallback. Success passes the
 * parsed response through unchanged. Failure calls onFailure with no arguments, so the throwable
 * and API result go no further than here.
 */
package com.raldaro.activity.activity.upload;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UploadFileResponse;

class UploadResponseCallback implements ResponseCallback<UploadFileResponse> {

    final VideoUploadCallback listener;

    UploadResponseCallback(VideoUploadCallback uploadFileRequestVideoUploadCallback) {
        this.listener = uploadFileRequestVideoUploadCallback;
    }

    @Override
    public void onSuccess(UploadFileResponse uploadFileResponse) {
        this.listener.callback.onSuccess(uploadFileResponse);
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {
        this.listener.callback.onFailure();
    }

    @Override
    public Class<UploadFileResponse> getResponseType() {
        return UploadFileResponse.class;
    }
}
