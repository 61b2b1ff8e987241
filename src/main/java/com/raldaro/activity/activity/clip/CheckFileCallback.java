/*
 * Handles the server's answer to the file check that is sent once every clipped image has been
 * uploaded, and collects the accepted images into the activity's resultImages. Each accepted image
 * has its crop matrix, clipped bitmap and local clip Uri cleared before it is kept. In check mode
 * the accepted images go on to uploadFiles, and the activity is cancelled when none pass.
 * Otherwise the accepted images are returned to the caller at once.
 */
package com.raldaro.activity.activity.clip;

import android.app.Activity;
import android.content.Intent;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.CheckFileResponse;

class CheckFileCallback implements ResponseCallback<CheckFileResponse> {
    final SelectPicClipActivity activity;

    CheckFileCallback(SelectPicClipActivity selectPicClipActivity) {
        this.activity = selectPicClipActivity;
    }

    @Override
    public void onSuccess(CheckFileResponse data) {
        activity.hideLoadingDialog();
        // With a single file, any non-empty success list accepts the first selected image without
        // comparing URLs.
        if (activity.fileUrls.size() == 1 && data.data.success_list.size() >= 1) {
            activity.selectedImages.get(0).mMatrix = null;
            activity.selectedImages.get(0).clipBitmap = null;
            activity.selectedImages.get(0).clipUri = null;
            activity.resultImages.add(activity.selectedImages.get(0));
        } else if (data.data.success_list.size() != 0) {
            // With several files, each returned URL is matched against the ossClipUrl that
            // ClipUploadCallback stored on each image. A URL that matches two images adds both.
            for (int i = 0; i < data.data.success_list.size(); i++) {
                for (int j = 0; j < activity.selectedImages.size(); j++) {
                    if (data.data.success_list.get(i).equals(activity.selectedImages.get(j).ossClipUrl)) {
                        activity.selectedImages.get(j).mMatrix = null;
                        activity.selectedImages.get(j).clipBitmap = null;
                        activity.selectedImages.get(j).clipUri = null;
                        activity.resultImages.add(activity.selectedImages.get(j));
                    }
                }
            }
        }
        if (activity.checkMode) {
            if (activity.resultImages.size() != 0) {
                activity.uploadFiles(activity.resultImages);
            } else {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        } else {
            // The whole list is passed back under the "url" extra.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("url", activity.resultImages));
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult requestInfo) {
        // A failed check ends the activity as cancelled, and no image is returned.
        activity.hideLoadingDialog();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public Class<CheckFileResponse> getResponseType() {
        return CheckFileResponse.class;
    }
}
