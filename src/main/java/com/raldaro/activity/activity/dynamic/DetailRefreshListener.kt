/*
 * On pull-to-refresh, re-requests the detail for the activity's momentId and posts msgStopRefresh
 * after 1000 ms, whether or not the request has returned by then.
 */
package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 动态详情下拉刷新: 重新请求详情, 稍后收起刷新
 */
internal class DetailRefreshListener(private val activity: DynamicDetailActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.requestDetail(activity.momentId)
        activity.sendMessageDelayed(activity.msgStopRefresh, 1000L)
    }
}
