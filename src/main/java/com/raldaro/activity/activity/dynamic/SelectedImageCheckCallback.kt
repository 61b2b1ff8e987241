/*
 * Ends the image picker after the server checks the uploaded files. Success returns RESULT_OK with
 * the accepted images under "data" and from set to 1. Failure hides the loading dialog and returns
 * RESULT_CANCELED.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Activity
import android.content.Intent
import app.network.ResponseCallback
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.response.CheckFileResponse
import network.callback.RequestSender

class SelectedImageCheckCallback(
    private val activity: DynamicImgVideoSelecterActivity,
    private val list: ArrayList<MultilImage>,
) : ResponseCallback<CheckFileResponse> {
    override fun getResponseType(): Class<CheckFileResponse> {
        return CheckFileResponse::class.java
    }

    override fun onSuccess(t: CheckFileResponse) {
        // Keep only the images the server reported as accepted
        val data = ArrayList<MultilImage>()
        // The result keeps list's order, and an ossUrl that appears twice in success_list is added
        // twice. Example: list a, b, c with success_list c, a gives data a, c.
        for (image in list) {
            for (url in t.data.success_list) {
                if (image.ossUrl.equals(url)) {
                    data.add(image)
                }
            }
        }
        val intent = Intent()
        intent.putExtra("from", 1)
        intent.putExtra("data", data)
        activity.setResult(Activity.RESULT_OK,intent)
        activity.finish()
    }

    override fun onFailure(t: Throwable?, errorInfo: RequestSender.ApiResult?) {
        activity.hideLoadingDialog()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
