/*
 * Starts an asynchronous OSS upload of a local file to FileUploader's bucket under the given
 * object key, through one shared singleton. Each upload fetches a client from FileUploader and
 * stores it in ossClient. It forwards byte progress to the listener and hands the final result to
 * an OssUploadCallback2 built with this manager, the listener and the key.
 */
package com.raldaro.activity.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Uploads a local file (by path) to the app's OSS bucket through FileUploader's client and reports the object's
 * public URL.
 */
public class OssUploadManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile OssUploadManager instance;

    volatile OSSClient ossClient;

    private OssUploadManager() {
    }

    public static OssUploadManager getInstance() {
        if (instance == null) {
            synchronized (OssUploadManager.class) {
                if (instance == null) {
                    instance = new OssUploadManager();
                }
            }
        }
        return instance;
    }

    public void uploadFile(Context context, FileUploadListener listener, String objectKey, String filePath) {
        PutObjectRequest request = new PutObjectRequest(FileUploader.BUCKET, objectKey, filePath);
        request.setProgressCallback((putRequest, currentSize, totalSize) -> listener.onProgress(currentSize, totalSize));
        ossClient = FileUploader.getInstance().client(context);
        ossClient.asyncPutObject(request, new OssUploadCallback2(this, listener, objectKey));
    }

    public interface FileUploadListener {
        void onUploadError(String message);

        void onUploadSuccess(String url);

        void onProgress(long uploadedBytes, long totalBytes);
    }
}
