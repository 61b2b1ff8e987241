package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.UploadFileResponse

class PublishUploadCallback internal constructor(private val activity: PublishDynamicActivity) : ResponseCallback<UploadFileResponse> {

    override fun onSuccess(response: UploadFileResponse) {
        PublishDynamicActivity.uploadDataOf(activity).resource_id = response.data.resource_id
        PublishDynamicActivity.publishOf(activity)
    }

    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
        PublishDynamicActivity.setSubmitting(activity, false)
    }

    override fun getResponseType(): Class<UploadFileResponse> {
        return UploadFileResponse::class.java
    }
}
