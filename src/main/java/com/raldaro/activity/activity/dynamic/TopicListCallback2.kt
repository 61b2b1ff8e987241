/*
 * Stores the response's topics as a new mutable copy in the publish activity's selectedTopics. A
 * null response or a failure leaves the previous value in place.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import com.raldaro.activity.network.response.DynamicTopicListResponse
import network.callback.RequestSender

class TopicListCallback2(private val activity: PublishDynamicActivity) : ResponseCallback<DynamicTopicListResponse> {
    override fun onFailure(t: Throwable, errorInfo: RequestSender.ApiResult) {}

    override fun onSuccess(t: DynamicTopicListResponse?) {
        t?.let { activity.selectedTopics = it.data.list.toMutableList() }
    }

    override fun getResponseType(): Class<DynamicTopicListResponse> {
        return DynamicTopicListResponse::class.java
    }
}
