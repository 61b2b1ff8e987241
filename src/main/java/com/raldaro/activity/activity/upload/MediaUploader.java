package com.raldaro.activity.activity.upload;

import android.net.Uri;

import app.util.AppUtils;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.response.UploadFileResponse;
import com.raldaro.activity.utils.FileUploader;

import io.rong.imkit.picture.entity.LocalMedia;

import java.io.File;

/**
 * Uploads a video picked from the phone (my videos): the file goes into the OSS bucket (FileUploader), then
 * MediaUploadListener registers it with common/uploadFile (type "2").
 */
public class MediaUploader {

    public interface UploadCallback {
        void onSuccess(UploadFileResponse response);

        void onFailure();
    }

    public static void uploadLocalVideo(BaseActivity activity, LocalMedia media, File file, UploadCallback callback, int fromType) {
        FileUploader.getInstance().upload(activity, new MediaUploadListener(callback, fromType, media, activity),
                AppUtils.generateUuid() + ".mp4", Uri.fromFile(file));
    }
}
