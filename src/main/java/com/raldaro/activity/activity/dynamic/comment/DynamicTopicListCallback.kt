/*
 * Fills the report dialog's item list with topic names from the response and hands that list to
 * the dialog's adapter. Names are appended to whatever the list already holds, and a null response
 * changes nothing.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import com.raldaro.activity.network.response.DynamicTopicListResponse

/**
 * 获取话题列表回调。
 */
class DynamicTopicListCallback(
    private val dialog: DynamicCommentReportDialog
) : ResponseCallback<DynamicTopicListResponse> {

    override fun onSuccess(response: DynamicTopicListResponse?) {
        if (response != null) {
            for (topic in response.data.list) {
                DynamicCommentReportDialog.getItems(dialog).add(topic.name)
            }
            // The adapter receives the dialog's own list object, after all the names have been
            // added.
            DynamicCommentReportDialog.getAdapter(dialog)
                .setNewData(DynamicCommentReportDialog.getItems(dialog))
        }
    }

    override fun onFailure(e: Throwable?, result: ApiResult?) {
    }

    override fun getResponseType(): Class<DynamicTopicListResponse> {
        return DynamicTopicListResponse::class.java
    }
}
