/*
 * Relays the server's reply to the registration request sent by MediaUploadListener to that
 * listener's MediaUploader callback. On success it passes the parsed response. On failure it calls
 * a bare onFailure, and the throwable and API result are not passed on.
 */
package com.raldaro.activity.activity.upload;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UploadFileResponse;

class UploadFileCallback implements ResponseCallback<UploadFileResponse> {
    final MediaUploadListener listener;

    UploadFileCallback(MediaUploadListener mediaUploadListener) {
        this.listener = mediaUploadListener;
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
