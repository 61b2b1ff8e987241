/*
 * Bridges an OSS async upload to a FileUploadListener: success reports a presigned public URL for
 * the uploaded object, and failure reports null.
 */
package com.raldaro.activity.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

class OssUploadCallback implements OSSCompletedCallback {
    final FileUploader uploader;
    final FileUploader.FileUploadListener callback;
    final String objectName;

    OssUploadCallback(FileUploader uploader,
                      FileUploader.FileUploadListener callback,
                      String objectName) {
        this.uploader = uploader;
        this.callback = callback;
        this.objectName = objectName;
    }


    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // Client and service errors both collapse to a null result, so listeners must null-check
        // before using the URL.
        callback.onComplete(null);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // The URL comes from the uploader's ossClient for the bucket "duta" and the object name
        // given at construction; the request and result are not inspected.
        callback.onComplete(uploader
                .ossClient
                .presignPublicObjectURL("duta", objectName));
    }
}
