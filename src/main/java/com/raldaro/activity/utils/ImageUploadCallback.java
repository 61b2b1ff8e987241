/*
 * Handles the result of one image upload in a batch. On success it stores a presigned public URL
 * for the object in bucket "duta" on the image. On success or failure it bumps a completion
 * counter under the given lock. When that counter reaches the size of the image list, the
 * listener's onComplete is called with null, so the batch finishes whatever the outcomes; a failed
 * image just gets no ossUrl from this callback.
 */
package com.raldaro.activity.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.raldaro.activity.activity.upload.MultilImage;

import app.util.Logger;

import java.util.List;

class ImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final FileUploader uploader;
    final String objectKey;
    final MultilImage image;
    final Object lock;
    /**
     * One-element array so the count can be shared by reference; it is only read and bumped while
     * holding lock.
     */
    final int[] completedCount;
    final List imageList;
    final FileUploader.FileUploadListener listener;

    ImageUploadCallback(FileUploader uploader, String objectKey, MultilImage image, Object lock, int[] completedCount, List imageList, FileUploader.FileUploadListener listener) {
        this.uploader = uploader;
        this.objectKey = objectKey;
        this.image = image;
        this.lock = lock;
        this.completedCount = completedCount;
        this.imageList = imageList;
        this.listener = listener;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String url = uploader.ossClient.presignPublicObjectURL("duta", objectKey);
        image.ossUrl = url;
        int done;
        synchronized (lock) {
            // The incremented value is captured inside the lock, so when all callbacks of a batch
            // share this lock and array, exactly one of them sees the final count and fires
            // onComplete.
            done = ++completedCount[0];
        }
        if (done == imageList.size()) {
            listener.onComplete(null);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常。
        Logger.log("begin upload start2");
        // Failures count toward completion too; otherwise the count would never reach
        // imageList.size() and onComplete would not fire.
        int done;
        synchronized (lock) {
            done = ++completedCount[0];
        }
        if (done == imageList.size()) {
            listener.onComplete(null);
        }
        Logger.log("utl==失败" + String.valueOf(serviceException));
    }
}
