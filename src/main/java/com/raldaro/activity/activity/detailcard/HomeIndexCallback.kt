/*
 * Fills the suggestion list from the home index request: page 1 replaces the adapter contents, and
 * later pages append and update the load-more state. On a failure past page 1, it decrements
 * pageIndex, so the increment in HomeLoadMoreListener retries the same page.
 */
package com.raldaro.activity.activity.detailcard

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.HomeIndexResponse

class HomeIndexCallback(private val activity: HomeNewPersonASuggestActivity) :
    ResponseCallback<HomeIndexResponse> {

    override fun onSuccess(response: HomeIndexResponse?) {
        if (activity.pageIndex == 1) {
            // A null response or list is passed straight to setList here.
            activity.adapterOf.setList(response?.data?.list)
        } else {
            response?.data?.list?.also { listData ->
                activity.adapterOf.addData(listData)
                // Fewer than 20 items marks the end; a page of 20 or more keeps loading enabled.
                if (listData.size < 20) {
                    activity.adapterOf.loadMoreModule.loadMoreEnd()
                } else {
                    activity.adapterOf.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
        if (activity.pageIndex > 1) {
            activity.pageIndex--
            activity.adapterOf.loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<HomeIndexResponse> = HomeIndexResponse::class.java
}
