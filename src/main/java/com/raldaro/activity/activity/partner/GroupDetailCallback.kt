/*
 * Handles the group-detail reply by storing and binding it, then restarting the applicant list
 * from page one; a failure is ignored and leaves the screen as it was.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import network.callback.RequestSender

class GroupDetailCallback(private val activity: PartnerMyDetailActivity) :
    ResponseCallback<GroupDetailResponse> {
    override fun onSuccess(response: GroupDetailResponse?) {
        if (response != null) {
            activity.groupDetail = response
            activity.bindGroupDetail(response)
            // A negative group status hides the applicants' status views, and data must be present
            // here.
            activity.mApplyAdapter.setStatusHidden(response.data!!.status < 0)
            // The index is reset before requestApplyList so that PartnerApplyCallback replaces the
            // list rather than appending to it.
            activity.pageIndex = 1
            activity.requestApplyList()
        }
    }

    override fun getResponseType(): Class<GroupDetailResponse> {
        return GroupDetailResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
    }
}
