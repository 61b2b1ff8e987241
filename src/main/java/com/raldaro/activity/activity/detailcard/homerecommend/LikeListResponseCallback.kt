/*
 * Applies one page of the like or dislike list to the fragment's adapter. Page size decides
 * whether load-more ends or completes, and the page index decides whether rows are replaced or
 * appended.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.LikeOrDisLikeResponse

class LikeListResponseCallback internal constructor(private val fragment: LikeOrDisLikeFragment) : ResponseCallback<LikeOrDisLikeResponse> {
    override fun onSuccess(response: LikeOrDisLikeResponse?) {
        if (response != null) {
            // Fewer than 20 items marks the last page. For example, 12 items end load-more, while
            // 20 items allow another request.
            if (response.data.list.size < 20) {
                fragment.mAdapter!!.loadMoreModule.loadMoreEnd(true)
            } else {
                fragment.mAdapter!!.loadMoreModule.loadMoreComplete()
            }
            // Page 1 replaces the rows, so a refresh drops old data. Later pages are appended.
            if (fragment.pageIndex == 1) {
                fragment.mAdapter!!.setList(response.data.list)
            } else {
                fragment.mAdapter!!.addData(response.data.list)
            }
        }
    }

    override fun getResponseType(): Class<LikeOrDisLikeResponse> {
        return LikeOrDisLikeResponse::class.java
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        // Undoing the increment from LikeListLoadMoreListener makes a retry fetch the same page
        // again. Page 1 is never lowered.
        if (fragment.pageIndex > 1) {
            --fragment.pageIndex
        }
        fragment.mAdapter?.loadMoreModule?.loadMoreFail()
    }
}
