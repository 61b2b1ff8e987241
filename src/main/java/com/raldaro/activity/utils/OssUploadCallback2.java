/*
 * Completion callback for an OSS PutObjectRequest: on success it builds a public URL for the
 * uploaded object in the "duta" bucket and hands it to the listener, and on failure it hands the
 * listener the error text and logs it.
 */
package com.raldaro.activity.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class OssUploadCallback2 implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssUploadManager uploader;
    final OssUploadManager.FileUploadListener callback;
    final String objectKey;

    OssUploadCallback2(OssUploadManager uploader, OssUploadManager.FileUploadListener callback, String objectKey) {
        this.uploader = uploader;
        this.callback = callback;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // presignPublicObjectURL builds the public URL for the key without another network call.
        callback.onUploadSuccess(uploader.ossClient.presignPublicObjectURL("duta", objectKey));
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
        // The server-side exception wins over the client one; if both are null, String.valueOf
        // yields "null".
        callback.onUploadError(String.valueOf(serviceException != null ? serviceException : clientExcepion));
        // Only the service exception is logged, so client-side failures log as "null".
        Log.d("http", "utl==失败" + serviceException);
    }
}
