/*
 * Receives the local path of a picked image from FileUploader and picks the next step in
 * UploadImageActivity. With single selection the path goes through checkFile first; otherwise it
 * is uploaded directly. Progress and completion events are ignored.
 */
package com.raldaro.activity.activity.upload;

import com.raldaro.activity.utils.FileUploader;

class ImageSelectCallback implements FileUploader.FileUploadListener {

    final UploadImageActivity activity;
    final boolean singleSelect;

    ImageSelectCallback(UploadImageActivity uploadImageActivity, boolean isSingleSelect) {
        this.activity = uploadImageActivity;
        this.singleSelect = isSingleSelect;
    }

    @Override
    public void onSuccess(String imagePath) {
        if (this.singleSelect) {
            this.activity.checkFile(imagePath);
        } else {
            this.activity.uploadImagePath(imagePath);
        }
    }

    @Override
    public void onProgress(long j, long j2) {
    }

    @Override
    public void onComplete(String str) {
    }
}
