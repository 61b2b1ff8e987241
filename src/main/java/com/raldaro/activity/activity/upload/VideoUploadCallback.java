package com.raldaro.activity.activity.upload;

/** The upload UploadResponseCallback reports to (as MediaUploadListener is UploadFileCallback's); nothing creates one. */
class VideoUploadCallback {
    final MediaUploader.UploadCallback callback;

    VideoUploadCallback(MediaUploader.UploadCallback callback) {
        this.callback = callback;
    }
}
