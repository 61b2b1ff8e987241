/*
 * Handles the server's check of one picked image for UploadImageActivity. If the check accepts it,
 * the same path goes on to the real upload. Otherwise the activity closes as cancelled.
 */
package com.raldaro.activity.activity.upload;

import android.app.Activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.CheckFileResponse;

class CheckFileCallback implements ResponseCallback<CheckFileResponse> {

    final UploadImageActivity activity;
    final String path;

    CheckFileCallback(UploadImageActivity uploadImageActivity, String imagePath) {
        this.activity = uploadImageActivity;
        this.path = imagePath;
    }

    @Override
    public void onSuccess(CheckFileResponse response) {
        // Exactly one accepted entry is needed because one path was checked; an empty list or more
        // than one entry both end in cancel.
        if (response.data.success_list.size() == 1) {
            activity.uploadImagePath(this.path);
        } else {
            activity.hideLoading();
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {
        // On failure only the loading indicator is hidden, and the activity stays open with no
        // result set.
        activity.hideLoading();
    }

    @Override
    public Class<CheckFileResponse> getResponseType() {
        return CheckFileResponse.class;
    }
}
