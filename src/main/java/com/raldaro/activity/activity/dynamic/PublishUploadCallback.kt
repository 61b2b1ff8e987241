/*
 * Handles the file upload step of publishing. The returned resource id is written into the
 * activity's pending publish request, which is then submitted.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.UploadFileResponse

class PublishUploadCallback internal constructor(private val activity: PublishDynamicActivity) : ResponseCallback<UploadFileResponse> {

    override fun onSuccess(response: UploadFileResponse) {
        // Set before submitPublish is called, so the request it works with already holds the
        // resource id.
        activity.getPublishRequest().resource_id = response.data.resource_id
        activity.submitPublish()
    }

    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
        // On failure only the submitting flag is cleared, and no submit happens.
        activity.submitting = false
    }

    override fun getResponseType(): Class<UploadFileResponse> {
        return UploadFileResponse::class.java
    }
}
