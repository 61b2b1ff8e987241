/*
 * Puts one page of rating notifications from the server into RattingNotifacationActivity's
 * adapter. Page 1 replaces the list, and later pages are appended. The page size of 20 decides
 * whether more loading is offered. A failed request steps the page index back.
 */
package com.raldaro.activity.activity.message

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.RattingListResponse

class RattingListCallback(private val activity: RattingNotifacationActivity) : ResponseCallback<RattingListResponse> {

    override fun onSuccess(response: RattingListResponse?) {
        if (RattingNotifacationActivity.getPageIndex(this.activity) == 1) {
            // The first page replaces the adapter contents, possibly with null. No load-more state
            // is set on this path.
            RattingNotifacationActivity.adapterOf(this.activity).setList(response?.data?.list)
        } else {
            // Later pages with no response or no data return early and leave the list as it is.
            if (response == null || response.data == null) {
                if (response?.data == null) return
            }
            val list: List<RattingListResponse.Data.RattingData>? = response?.data?.list
            if (list == null) return
            RattingNotifacationActivity.adapterOf(this.activity).addData(list)
            // A page shorter than 20 items means there is nothing more to load
            if (list.size < 20) {
                RattingNotifacationActivity.adapterOf(this.activity).loadMoreModule.loadMoreEnd(false)
            } else {
                RattingNotifacationActivity.adapterOf(this.activity).loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        // Only the page index is rolled back, e.g. 3 → 2, so the next load-more call asks for page
        // 3 again.
        RattingNotifacationActivity.setPageIndex(this.activity, RattingNotifacationActivity.getPageIndex(this.activity) - 1)
    }

    override fun getResponseType(): Class<RattingListResponse> {
        return RattingListResponse::class.java
    }
}
