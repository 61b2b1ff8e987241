/*
 * Fills the report dialog's reason list from a topic list response.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.DynamicTopicListResponse
import app.network.ResponseCallback
import network.callback.RequestSender

class ReportTopicCallback(
    private val dialog: ReportPartnerDialog
) : ResponseCallback<DynamicTopicListResponse> {
    override fun onSuccess(response: DynamicTopicListResponse?) {
        if (response != null) {
            // Names are appended to the dialog's existing item list, and the same list is then
            // handed to the adapter through setNewData; a null response or a failure leaves the
            // list as it was.
            response.data.list.forEach {
                ReportPartnerDialog.getItemList(dialog).add(it.name)
            }
            ReportPartnerDialog.getAdapter(dialog).setNewData(ReportPartnerDialog.getItemList(dialog))
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<DynamicTopicListResponse> {
        return DynamicTopicListResponse::class.java
    }
}
