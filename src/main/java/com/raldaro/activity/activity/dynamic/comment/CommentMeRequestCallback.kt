/*
 * Handles the CommentMeActivity list response. Page 1 replaces the adapter data, later pages
 * append and update the load-more footer, and a failure decrements the page index.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import com.raldaro.activity.network.response.PraiseMeListResponse

/**
 * 与"我的评论"接口交互回调。
 */
class CommentMeRequestCallback(
    private val activity: CommentMeActivity
) : ResponseCallback<PraiseMeListResponse> {

    override fun onSuccess(response: PraiseMeListResponse?) {
        val data = response?.data

        // Page 1 only replaces the data, even when data is null, and leaves the load-more state
        // untouched.
        if (activity.getPageIndex() == 1) {
            activity.getAdapter().setNewData(data?.list)
        } else if (data != null) {
            val list = data.list
            if (list != null) {
                val adapter = activity.getAdapter()
                adapter.addData(list)
                // A batch of 20 or more allows another load-more, and fewer marks the end. For
                // example, 12 items calls loadMoreEnd.
                if (list.size >= 20) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    override fun onFailure(e: Throwable?, result: ApiResult?) {
        if (activity.getPageIndex() > 1) activity.getAdapter().loadMoreModule.loadMoreFail()
        // Runs on every failure and undoes the increment made by CommentMeLoadMoreListener, so the
        // next load-more asks for the same page again.
        activity.setPageIndex(activity.getPageIndex() - 1)
    }

    override fun getResponseType(): Class<PraiseMeListResponse> {
        return PraiseMeListResponse::class.java
    }
}
