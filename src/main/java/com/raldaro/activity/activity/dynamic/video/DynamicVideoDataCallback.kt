/*
 * Applies one page of the video feed to the fragment's adapter and refresh state. The fragment's
 * pageIndex decides the path: page 1 replaces the list and stops the pull-to-refresh spinner, and
 * later pages append rows and report the load-more state. A failed later page steps pageIndex back
 * so the next load-more asks for it again, and every failure stops the spinner.
 */
package com.raldaro.activity.activity.dynamic.video

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ResponseCallback
import com.business.aop.annotation.TryCatchHandler
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicListResponse
import network.callback.RequestSender

public class DynamicVideoDataCallback(private val fragment: DynamicVideoFragment): ResponseCallback<DynamicListResponse>{
    @TryCatchHandler
    override fun onSuccess(p0: DynamicListResponse) {
        p0.let {
            if (fragment.pageIndex == 1) {
                val swipeRefreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
                swipeRefreshLayout.isRefreshing = false
                fragment.mAdapter.setList(it.data.list.toMutableList())
                // After a pull-to-refresh, the player in row 0 is handed to onPageSelected as the
                // selected page; if that row's view is not available yet, the call is skipped.
                if (fragment.isRefreshing) {
                    val firstPlayer = fragment.mAdapter.getViewByPosition(0, R.id.player)
                    firstPlayer?.let {
                        fragment.mAdapter.onPageSelected(0, firstPlayer)
                    }
                }
            } else {
                // A short page means the feed has ended. With pageSize 10, 7 rows ends load-more,
                // while 10 rows marks it complete so another load can follow.
                if (it.data.list.toMutableList().size < fragment.dynamicRequest.pageSize) {
                    fragment.mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    fragment.mAdapter.loadMoreModule.loadMoreComplete()
                }
                fragment.mAdapter.addData(it.data.list.toMutableList())
            }
        }
    }

    override fun onFailure(p0: Throwable?, p1: RequestSender.ApiResult?) {
        // Roll back the page that was requested for loading more
        if (fragment.pageIndex != 1) {
            fragment.pageIndex--
            fragment.mAdapter.loadMoreModule.loadMoreFail()
        }
        // Runs for the first page as well, so a failed refresh does not leave the spinner showing.
        val swipeRefreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        swipeRefreshLayout.isRefreshing = false
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }
}
