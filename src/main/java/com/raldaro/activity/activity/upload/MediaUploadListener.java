/*
 * Reacts to FileUploader finishing a media upload. It registers the uploaded url with the server
 * through an UploadFileRequest sent by the activity. UploadFileCallback then passes the server's
 * answer on to the MediaUploader callback. A null url reports failure at once, and no request is
 * sent.
 */
package com.raldaro.activity.activity.upload;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.utils.FileUploader;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.picture.entity.LocalMedia;

class MediaUploadListener implements FileUploader.FileUploadListener {

    final BaseActivity activity;

    final LocalMedia media;
    final int fromType;

    final MediaUploader.UploadCallback callback;

    MediaUploadListener(MediaUploader.UploadCallback callback, int fromType, LocalMedia media, BaseActivity activity) {
        this.callback = callback;
        this.fromType = fromType;
        this.media = media;
        this.activity = activity;
    }

    @Override
    public void onComplete(String url) {
        if (null == url) {
            callback.onFailure();
            return;
        }

        UploadFileRequest request = new UploadFileRequest();
        // type is always sent as 2 and from_type as the caller's value, both as strings. Width,
        // height and the sync flag come from the selected LocalMedia.
        request.type = String.valueOf(2);
        request.from_type = String.valueOf(fromType);
        request.file_url.add(url);
        request.width = media.getWidth();
        request.to_moment = media.showSynch ? 1 : 0;
        // The showSynch choice is stored in the session here, before the request is sent, so it is
        // kept even if the request fails.
        UserSessionManager.getInstance().setVideoSync(media.showSynch);
        request.height = media.getHeight();
        this.activity.sendRequest(request, new UploadFileCallback(this));
    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onSuccess(String url) {
    }
}
