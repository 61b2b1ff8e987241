package com.raldaro.activity.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class OssUploadCallback2 implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssUploader uploader;
    final OssUploader.FileUploadListener callback;
    final String objectKey;

    OssUploadCallback2(OssUploader uploader, OssUploader.FileUploadListener callback, String objectKey) {
        this.uploader = uploader;
        this.callback = callback;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        callback.onResult(uploader.ossClient.presignPublicObjectURL("duta", objectKey));
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
        callback.onResult(null);
        Log.d("http", "utl==失败" + serviceException);
    }
}
