/*
 * Fills the report dialog's selectedItems with each topic name from the response and passes that
 * list to mAdapter; failures leave both unchanged.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import com.raldaro.activity.network.response.DynamicTopicListResponse
import network.callback.RequestSender

class ReportTopicListCallback(
    private val dialog: ReportDynamicDialog,
) : ResponseCallback<DynamicTopicListResponse> {
    override fun onSuccess(t: DynamicTopicListResponse?) {
        t?.let {
            // Names are appended, not replaced, so a second response adds its entries after the
            // first ones.
            for (topic in it.data.list) {
                dialog.selectedItems.add(topic.name)
            }
            dialog.mAdapter.setNewData(dialog.selectedItems)
        }
    }

    override fun getResponseType(): Class<DynamicTopicListResponse> {
        return DynamicTopicListResponse::class.java
    }

    override fun onFailure(t: Throwable?, errorInfo: RequestSender.ApiResult?) {}
}
