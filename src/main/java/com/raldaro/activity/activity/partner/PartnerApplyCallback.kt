/*
 * Fills the applicant list of the detail activity. Page one replaces the adapter data and later
 * pages append to it, and any page under 20 items ends load-more. When a later page fails, the
 * index is stepped back so that a retry requests the same page.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.partner.response.PartnerApplyResponse
import network.callback.RequestSender

class PartnerApplyCallback(private val activity: PartnerMyDetailActivity) :
    ResponseCallback<PartnerApplyResponse> {

    override fun onSuccess(t: PartnerApplyResponse) {
        if (activity.pageIndex == 1) {
            activity.mApplyAdapter.setList(t.data.list)
        } else {
            activity.mApplyAdapter.addData(t.data.list)
        }
        if (t.data.list.size < 20) {
            activity.mApplyAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            activity.mApplyAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun getResponseType(): Class<PartnerApplyResponse> {
        return PartnerApplyResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
        // A failed first page changes nothing.
        if (activity.pageIndex != 1) {
            activity.pageIndex--
            activity.mApplyAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
