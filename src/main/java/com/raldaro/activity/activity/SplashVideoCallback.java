/*
 * Keeps the local splash video in the app's external Downloads directory in step with the server.
 * It hashes the existing file and compares the hash with the response's MD5. Unless the two match,
 * it deletes the file and enqueues a fresh download of the response's URL through the system
 * DownloadManager.
 */
package com.raldaro.activity.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.getWelcomeVideoResponse;
import com.raldaro.activity.utils.Md5Utils;

import java.io.File;
import java.io.IOException;

class SplashVideoCallback implements ResponseCallback<getWelcomeVideoResponse> {
    final MainActivity activity;

    SplashVideoCallback(MainActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void onSuccess(getWelcomeVideoResponse getWelcomeVideoResponse) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "splash_video.mp4");
        String md5 = null;
        // Hashing runs before the existence check. If it fails, the exception is printed and md5
        // stays null, which forces a download.
        try {
            md5 = Md5Utils.md5Stream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file.exists()) {
            // Matching hashes mean the file is current, so nothing is downloaded.
            if (md5 != null && md5.equals(getWelcomeVideoResponse.data.mp4_md5)) {
                return;
            } else {
                file.delete();
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getWelcomeVideoResponse.data.mp4_url));
        // The destination name matches the file checked above, so the next response is compared
        // against this download.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                "splash_video.mp4");
        DownloadManager d = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        d.enqueue(request);
    }

    @Override
    public Class<getWelcomeVideoResponse> getResponseType() {
        return getWelcomeVideoResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
