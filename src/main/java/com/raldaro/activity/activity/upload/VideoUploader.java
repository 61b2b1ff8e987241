/*
 * Uploads a local video file through FileUploader under a random UUID-based .mp4 name, then
 * registers the returned URL with the server and reports the outcome to an
 * UploadUtils.UploadCallback. uploadMultiVideo starts the upload on the UI thread. Of the
 * listener's methods, only onComplete acts, and it posts register back to the UI thread. register
 * records the URL on the MultiVideo and sends an UploadFileRequest with the video's width and
 * height. It maps the response to onUploadSuccess and any request failure to onUploadFailed.
 */
package com.raldaro.activity.activity.upload;

import android.net.Uri;

import app.util.AppUtils;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.network.response.UploadFileResponse;
import com.raldaro.activity.utils.FileUploader;

import java.io.File;

import network.callback.RequestSender;
import app.network.ResponseCallback;

/**
 * Puts a clipped video into the OSS bucket (FileUploader), then registers it with common/uploadFile (type "2");
 * the video gets its public URL in ossUrl.
 */
public class VideoUploader {

    public static void uploadMultiVideo(BaseActivity activity, File file, MultiVideo video, UploadUtils.UploadCallback callback, int fromType) {
        activity.runOnUiThread(() -> FileUploader.getInstance().upload(activity, new FileUploader.FileUploadListener() {
            @Override
            public void onSuccess(String url) {
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onComplete(String url) {
                activity.runOnUiThread(() -> register(activity, url, video, callback, fromType));
            }
        }, AppUtils.generateUuid() + ".mp4", Uri.fromFile(file)));
    }

    static void register(BaseActivity activity, String url, MultiVideo video, UploadUtils.UploadCallback callback, int fromType) {
        // A null URL is reported as a failure without any request to the server.
        if (url == null) {
            callback.onUploadFailed();
            return;
        }
        // ossUrl is set before the request, so the video keeps it even if registration later
        // fails.
        video.ossUrl = url;
        UploadFileRequest request = new UploadFileRequest();
        request.type = "2";
        request.from_type = String.valueOf(fromType);
        request.file_url.add(url);
        request.width = video.width;
        request.height = video.height;
        activity.sendRequest(request, new ResponseCallback<UploadFileResponse>() {
            @Override
            public void onSuccess(UploadFileResponse response) {
                callback.onUploadSuccess(response);
            }

            @Override
            public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
                callback.onUploadFailed();
            }

            @Override
            public Class<UploadFileResponse> getResponseType() {
                return UploadFileResponse.class;
            }
        });
    }
}
