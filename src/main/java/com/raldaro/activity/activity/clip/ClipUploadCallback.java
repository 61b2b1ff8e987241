/*
 * Receives the result of uploading one clipped image. On success it records the uploaded file name
 * on that image as its ossClipUrl and hands the name to the activity, which counts arrivals before
 * sending the check request. Progress and completion events are ignored.
 */
package com.raldaro.activity.activity.clip;

import com.raldaro.activity.activity.upload.MultilImage;
import com.raldaro.activity.utils.FileUploader;

class ClipUploadCallback implements FileUploader.FileUploadListener {
    final MultilImage image;
    final SelectPicClipActivity activity;

    ClipUploadCallback(SelectPicClipActivity selectPicClipActivity, MultilImage image) {
        this.activity = selectPicClipActivity;
        this.image = image;
    }

    @Override
    public void onSuccess(String filename) {
        image.ossClipUrl = filename;
        activity.onFileChecked(filename);
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onComplete(String url) {
    }
}
