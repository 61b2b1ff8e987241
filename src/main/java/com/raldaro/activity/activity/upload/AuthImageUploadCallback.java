/*
 * Handles the server's reply to an auth image upload for UploadAuthImageActivity. On success it
 * wraps the returned item id and result, plus the local path, into an AuthImage and returns it. On
 * failure it returns a cancelled result. Either way it hides the loading indicator and finishes
 * the activity.
 */
package com.raldaro.activity.activity.upload;

import android.content.Intent;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AuthImgReponse;

class AuthImageUploadCallback implements ResponseCallback<AuthImgReponse> {

    final UploadAuthImageActivity activity;
    final String path;

    AuthImageUploadCallback(UploadAuthImageActivity uploadAuthImageActivity, String imagePath) {
        this.activity = uploadAuthImageActivity;
        this.path = imagePath;
    }

    @Override
    public void onSuccess(AuthImgReponse response) {
        this.activity.hideLoading();
        AuthImage authImage = new AuthImage(response.data.item_id, response.data.result,this.path);
        // -1 is Activity.RESULT_OK, and the AuthImage is attached under the key "url".
        this.activity.setResult(-1, new Intent().putExtra("url",authImage));
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {
        this.activity.hideLoading();
        this.activity.setResult(0);
        this.activity.finish();
    }

    @Override
    public Class<AuthImgReponse> getResponseType() {
        return AuthImgReponse.class;
    }
}
