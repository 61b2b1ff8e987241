/*
 * Matches the server's answer for a multi-image upload back to the selected MultilImage objects.
 * The accepted ones are returned under "url" with RESULT_OK, and a failed request returns
 * RESULT_CANCELED. Loading is hidden and the activity finishes in both cases.
 */
package com.raldaro.activity.activity.upload;

import android.content.Intent;

import app.util.ToastUtils;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UploadFileResponse;

import java.util.ArrayList;

class MultiUploadCallback implements ResponseCallback<UploadFileResponse> {

    final UploadImageActivity activity;
    final ArrayList images;

    MultiUploadCallback(UploadImageActivity uploadImageActivity, ArrayList imageArr) {
        this.activity = uploadImageActivity;
        this.images = imageArr;
    }

    @Override
    public void onSuccess(UploadFileResponse response) {
        this.activity.hideLoading();
        ArrayList arr = new ArrayList();
        // 单个资源
        if (this.images.size() == 1) {
            // With one image, success_list is not read. A nonzero item_id means the image was
            // accepted and it gets the item and resource ids; zero leaves the result empty.
            if (response.data.item_id != 0) {
                ((MultilImage) this.images.get(0)).item_id = response.data.item_id;
                ((MultilImage) this.images.get(0)).resource_id = response.data.resource_id;
                arr.addAll(this.images);
            }
        } else {
            // If fewer urls were accepted than images were sent, some were removed, and a toast
            // says so.
            if (response.data.success_list.size() < this.images.size()) {
                ToastUtils.showToast("部分图片违规已删除!");
            }
            if (response.data.success_list.size() != 0) {
                // Each accepted url is matched to the images by ossUrl, and its item id comes from
                // the same index in success_item_id_list, so the two lists must line up. Example:
                // success_list [b, c] with ids [7, 9] gives image b item 7 and image c item 9, and
                // image a is dropped. Every matched image gets the same resource_id.
                for (int i = 0; i < response.data.success_list.size(); i++) {
                    for (int i2 = 0; i2 < this.images.size(); i2++) {
                        if (response.data.success_list.get(i).equals(((MultilImage) this.images.get(i2)).ossUrl)) {
                            ((MultilImage) this.images.get(i2)).item_id = response.data.success_item_id_list.get(i).intValue();
                            ((MultilImage) this.images.get(i2)).resource_id = response.data.resource_id;
                            arr.add((MultilImage) this.images.get(i2));
                        }
                    }
                }
            }
        }
        // The extra is an ArrayList, which is empty when nothing was accepted.
        this.activity.setResult(-1, new Intent().putExtra("url", arr));
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {
        this.activity.hideLoading();
        this.activity.setResult(0);
        this.activity.finish();
    }

    @Override
    public Class<UploadFileResponse> getResponseType() {
        return UploadFileResponse.class;
    }
}
