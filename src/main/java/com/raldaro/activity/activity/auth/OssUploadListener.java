/*
 * Relays upload outcomes to the fragment it was built with: a success hands the returned URL to
 * the fragment's uploadFileUrl, an error reports failure through the fragment's listener, and
 * progress is ignored.
 */
package com.raldaro.activity.activity.auth;

import android.util.Log;

import com.raldaro.activity.utils.OssUploadManager;

class OssUploadListener implements OssUploadManager.FileUploadListener {
    final UploadFaceFragment fragment;

    OssUploadListener(UploadFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadError(String message) {
        this.fragment.listener.onFail();
    }

    @Override
    public void onUploadSuccess(String url) {
        this.fragment.uploadFileUrl(url);

        Log.e("审核结果", "上传阿里云成功");
    }

    @Override
    public void onProgress(long uploadedBytes, long totalBytes) {
    }
}
