/*
 * Finishes a single image upload for UploadImageActivity. The server's resource id and item id are
 * joined with the uploaded path into an Image, which is returned under "url" with RESULT_OK. A
 * failed request returns RESULT_CANCELED instead. Both paths hide loading and finish the activity.
 */
package com.raldaro.activity.activity.upload;

import android.content.Intent;
import android.text.TextUtils;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UploadFileResponse;
import com.raldaro.activity.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

class ImageUploadCallback implements ResponseCallback<UploadFileResponse> {

    final UploadImageActivity activity;
    final String path;

    ImageUploadCallback(UploadImageActivity uploadImageActivity, String imagePath) {
        this.activity = uploadImageActivity;
        this.path = imagePath;
    }

    @Override
    public void onSuccess(UploadFileResponse res) {
        this.activity.hideLoading();
        Image image = new Image(res.data.resource_id, this.path, res.data.item_id);
        // Only in mode 1 with a non-empty local file path: the local file is paired with the
        // uploaded path and the item id, then passed to MediaUtils.compressImages as a one-item
        // list. Other modes skip this and only return the Image.
        if (this.activity.mode == 1 && !TextUtils.isEmpty(this.activity.filePath)) {
            List<MultilImage> images = new ArrayList<>();
            MultilImage img = new MultilImage();
            img.path = this.activity.filePath;
            img.ossClipUrl = this.path;
            img.item_id = res.data.item_id;
            images.add(img);
            MediaUtils.Companion.getInstance().compressImages(images);
        }

        this.activity.setResult(-1, new Intent().putExtra("url", image));
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {
        this.activity.hideLoading();
        this.activity.setResult(0);
        this.activity.finish();
    }

    @Override
    public Class<UploadFileResponse> getResponseType() {
        return UploadFileResponse.class;
    }
}
