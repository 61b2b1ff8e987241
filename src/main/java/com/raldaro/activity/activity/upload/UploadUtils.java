package com.raldaro.activity.activity.upload;

import com.raldaro.activity.network.response.UploadFileResponse;

/** What an upload of a clipped video reports (VideoUploader). */
public class UploadUtils {

    public interface UploadCallback {
        void onUploadFailed();

        void onUploadSuccess(UploadFileResponse uploadFileResponse);
    }
}
