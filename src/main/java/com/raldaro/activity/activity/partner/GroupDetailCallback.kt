package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import network.callback.RequestSender

class GroupDetailCallback(private val activity: PartnerMyDetailActivity) :
    ResponseCallback<GroupDetailResponse> {
    override fun onSuccess(response: GroupDetailResponse?) {
        if (response != null) {
            activity.setGroupDetail(response)
            activity.applyGroupDetail(response)
            activity.applyAdapterOf().setHideStatus(response.data!!.status < 0)
            activity.setPageIndex(1)
            activity.refreshApplyList()
        }
    }

    override fun getResponseType(): Class<GroupDetailResponse> {
        return GroupDetailResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
    }
}
