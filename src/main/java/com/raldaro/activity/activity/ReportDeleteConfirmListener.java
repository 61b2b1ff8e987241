/*
 * Runs when the user confirms deleting an uploaded image on the report screen. It looks up the
 * path at the stored index and collects the item ids of every selected image with that URL into a
 * DeleteFileRequest. It then starts that request with a DynamicUploadCallback; closing the dialog
 * does nothing.
 */
package com.raldaro.activity.activity;

import android.text.TextUtils;

import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.upload.Image;
import com.raldaro.activity.network.reqeust.DeleteFileRequest;

class ReportDeleteConfirmListener implements CommonDialog.ActionCallback {
    
    final UserReportActivity activity;
    final int index;
    
    ReportDeleteConfirmListener(UserReportActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public void next() {
        DeleteFileRequest request = new DeleteFileRequest();
        String path = activity.uploadImagesLayout.getPathAt(index);
        for (Image image : activity.selectedImages) {
            // TextUtils.equals matches null to null, and each selected image sharing the URL adds
            // its own id.
            if (TextUtils.equals(path, image.fielUrl)) {
                request.item_ids.add(image.itemId);
            }
        }
        activity.startTask(request, new DynamicUploadCallback(this));
    }

    @Override
    public void close() {
    }
}
