/*
 * Stores the fetched topic detail on the list activity, then reloads the topic's item list. On
 * failure it skips the store but still reloads, so the list loads whether or not the detail
 * arrived.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.TopicDetailResponse

class TopicDetailCallback internal constructor(private val activity: DynamicTopicListActivity) : ResponseCallback<TopicDetailResponse> {

    override fun onSuccess(response: TopicDetailResponse?) {
        // The response is nullable and is passed through unchanged, so a null result is stored as
        // null.
        DynamicTopicListActivity.setTopicDetail(activity, response)
        DynamicTopicListActivity.reloadDynamicList(activity)
    }

    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
        DynamicTopicListActivity.reloadDynamicList(activity)
    }

    override fun getResponseType(): Class<TopicDetailResponse> {
        return TopicDetailResponse::class.java
    }
}
