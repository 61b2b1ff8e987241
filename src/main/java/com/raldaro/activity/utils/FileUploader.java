package com.raldaro.activity.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.raldaro.activity.AppConfig;
import com.raldaro.activity.activity.upload.MultilImage;

import java.util.List;

/**
 * Puts local images and videos into the app's Aliyun OSS bucket "duta" and hands back their public URLs
 * (presignPublicObjectURL), which the screens then send to common/checkFile, common/uploadFile or
 * common/registerUploadFile. The OSS host is bound to the bucket (a custom domain), so an object lives at
 * ENDPOINT/objectKey; like ApiUrls, the test server is plain http.
 */
public class FileUploader {

    static final String BUCKET = "duta";

    static final String ENDPOINT = AppConfig.useTestServer ? "http://oss.test.service.example" : "https://oss.service.example";

    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";

    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static volatile FileUploader instance;

    volatile OSSClient ossClient;

    private FileUploader() {
    }

    public static FileUploader getInstance() {
        if (instance == null) {
            synchronized (FileUploader.class) {
                if (instance == null) {
                    instance = new FileUploader();
                }
            }
        }
        return instance;
    }

    /** The one OSS client of the app, made on first use. */
    OSSClient client(Context context) {
        if (ossClient == null) {
            synchronized (this) {
                if (ossClient == null) {
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);
                    // Names are resolved by the system (or its proxy), never by Aliyun's HttpDNS service
                    conf.setHttpDnsEnable(false);
                    OSSCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
                    ossClient = new OSSClient(context.getApplicationContext(), ENDPOINT, credentials, conf);
                }
            }
        }
        return ossClient;
    }

    /** Uploads one file (a content or file Uri) as objectKey; the listener gets its public URL, or null on failure. */
    public void upload(Context context, FileUploadListener listener, String objectKey, Uri uri) {
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, uri);
        request.setProgressCallback((putRequest, currentSize, totalSize) -> listener.onProgress(currentSize, totalSize));
        client(context).asyncPutObject(request, new UploadUrlCallback(this, listener, objectKey));
    }

    /**
     * Uploads each image's file (path) as its name; each successful one gets its public URL in ossUrl, and the
     * listener hears onComplete(null) once all of them have finished.
     */
    public void uploadFiles(Context context, FileUploadListener listener, List<MultilImage> images) {
        if (images == null || images.isEmpty()) {
            listener.onComplete(null);
            return;
        }
        Object lock = new Object();
        int[] completedCount = {0};
        for (MultilImage image : images) {
            PutObjectRequest request = new PutObjectRequest(BUCKET, image.name, image.path);
            client(context).asyncPutObject(request,
                    new ImageUploadCallback(this, image.name, image, lock, completedCount, images, listener));
        }
    }

    public interface FileUploadListener {
        /** The upload succeeded: url is the object's public URL. */
        void onSuccess(String url);

        void onProgress(long currentSize, long totalSize);

        /**
         * Last call: for upload(), the public URL or null when it failed; for uploadFiles(), null once every file
         * has finished (each image then carries its ossUrl, or none when it failed).
         */
        void onComplete(String url);
    }
}
