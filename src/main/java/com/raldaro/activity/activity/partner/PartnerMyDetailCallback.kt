/*
 * After a successful reply, resets the activity's pageIndex to 1 and calls requestApplyList, so
 * the apply list reloads from its first page; a failure leaves the list as it was.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.BaseResponse
import app.network.ResponseCallback
import network.callback.RequestSender

class PartnerMyDetailCallback(private val activity: PartnerMyDetailActivity) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse) {
        activity.pageIndex = 1
        activity.requestApplyList()
    }

    override fun onFailure(e: Throwable, errorParams: RequestSender.ApiResult) {
    }
}
