/*
 * Once FileUploader reports success, hands the whole list of selected images to
 * UploadImageActivity.uploadImages. The reported path is not used, and progress and completion
 * events are ignored.
 */
package com.raldaro.activity.activity.upload;

import com.raldaro.activity.utils.FileUploader;

import java.util.ArrayList;

class MultiImageSelectCallback implements FileUploader.FileUploadListener {

    final UploadImageActivity activity;
    final ArrayList images;

    MultiImageSelectCallback(UploadImageActivity uploadImageActivity, ArrayList imageArr) {
        this.activity = uploadImageActivity;
        this.images = imageArr;
    }

    @Override
    public void onSuccess(String imagePath) {
        this.activity.uploadImages(this.images);
    }

    @Override
    public void onProgress(long j, long j2) {
    }

    @Override
    public void onComplete(String str) {
    }
}
