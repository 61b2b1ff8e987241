/*
 * Handles the server's answer to the final upload request in check mode. It rebuilds resultImages
 * from the selected images the server accepted, stores the returned item and resource ids on them
 * and clears their crop data. It then compresses the images and returns them to the caller. Any
 * failure cancels the activity.
 */
package com.raldaro.activity.activity.clip;

import android.app.Activity;
import android.content.Intent;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UploadFileResponse;
import com.raldaro.activity.utils.MediaUtils;

class UploadResponseCallback implements ResponseCallback<UploadFileResponse> {
    final SelectPicClipActivity activity;

    UploadResponseCallback(SelectPicClipActivity selectPicClipActivity) {
        this.activity = selectPicClipActivity;
    }

    @Override
    public void onSuccess(UploadFileResponse data) {
        // resultImages still holds the images from the check step, so it is emptied before being
        // rebuilt.
        activity.resultImages.clear();
        activity.hideLoadingDialog();
        // With a single file, the first selected image takes the single item_id without the
        // success list being checked.
        if (activity.fileUrls.size() == 1) {
            activity.selectedImages.get(0).item_id = data.data.item_id;
            activity.selectedImages.get(0).resource_id = data.data.resource_id;
            activity.selectedImages.get(0).mMatrix = null;
            activity.selectedImages.get(0).clipBitmap = null;
            activity.selectedImages.get(0).clipUri = null;
            activity.resultImages.add(activity.selectedImages.get(0));
        } else if (data.data.success_list.size() != 0) {
            for (int i = 0; i < data.data.success_list.size(); i++) {
                for (int j = 0; j < activity.selectedImages.size(); j++) {
                    if (data.data.success_list.get(i).equals(activity.selectedImages.get(j).ossClipUrl)) {
                        // success_item_id_list is read at the same index as success_list, so the
                        // i-th accepted URL gets the i-th item id. Every matched image gets the
                        // response's one resource_id.
                        activity.selectedImages.get(j).item_id = data.data.success_item_id_list.get(i);
                        activity.selectedImages.get(j).resource_id = data.data.resource_id;
                        activity.selectedImages.get(j).mMatrix = null;
                        activity.selectedImages.get(j).clipBitmap = null;
                        activity.selectedImages.get(j).clipUri = null;
                        activity.resultImages.add(activity.selectedImages.get(j));
                    }
                }
            }
        }
        // Compression runs before the list is placed in the result intent.
        MediaUtils.Companion.getInstance().compressImages(activity.resultImages);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("url", activity.resultImages));
        activity.finish();
    }

    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult requestInfo) {
        activity.hideLoadingDialog();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public Class<UploadFileResponse> getResponseType() {
        return UploadFileResponse.class;
    }
}
