/*
 * Completion callback for a single upload. On success it builds the object's public URL in bucket
 * "duta" from the object key and passes it to the listener's onSuccess, then onComplete. On
 * failure it calls onComplete with null and logs the service exception. Listeners can therefore
 * treat onComplete as the one call made in both cases.
 */
package com.raldaro.activity.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class UploadUrlCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final FileUploader uploader;
    final FileUploader.FileUploadListener listener;
    final String objectKey;

    UploadUrlCallback(FileUploader uploader, FileUploader.FileUploadListener listener, String objectKey) {
        this.uploader = uploader;
        this.listener = listener;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String url = uploader.ossClient.presignPublicObjectURL("duta", objectKey);
        listener.onSuccess(url);
        // onComplete follows onSuccess with the same URL, so it marks the end in both outcomes.
        listener.onComplete(url);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // A null URL is what tells the listener the upload failed.
        listener.onComplete(null);
        Log.d("http", "utl==失败" + String.valueOf(serviceException));
    }
}
