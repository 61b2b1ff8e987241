/*
 * Receives the group detail for the detail screen and passes any non-null result, with the
 * activity, to PartnerDetailActivity.showDetail.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import network.callback.RequestSender

class PartnerDetailCallback internal constructor(private val activity: PartnerDetailActivity) : ResponseCallback<GroupDetailResponse> {

    override fun getResponseType(): Class<GroupDetailResponse> {
        return GroupDetailResponse::class.java
    }

    override fun onSuccess(response: GroupDetailResponse?) {
        // Neither a null response nor a failure ever reaches showDetail.
        response?.let { response -> PartnerDetailActivity.showDetail(activity, response) }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
