package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.partner.response.PartnerApplyResponse
import network.callback.RequestSender

class PartnerApplyCallback(private val activity: PartnerMyDetailActivity) :
    ResponseCallback<PartnerApplyResponse> {

    override fun onSuccess(t: PartnerApplyResponse) {
        if (activity.getPageIndexOf() == 1) {
            activity.applyAdapterOf().setList(t.data.list)
        } else {
            activity.applyAdapterOf().addData(t.data.list)
        }
        if (t.data.list.size < 20) {
            activity.applyAdapterOf().loadMoreModule.loadMoreEnd(true)
        } else {
            activity.applyAdapterOf().loadMoreModule.loadMoreComplete()
        }
    }

    override fun getResponseType(): Class<PartnerApplyResponse> {
        return PartnerApplyResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
    }
}
