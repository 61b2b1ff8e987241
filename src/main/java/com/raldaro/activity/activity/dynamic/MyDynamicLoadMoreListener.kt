/*
 * A load-more handler that moves currentPage forward by one before the list request reads it.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class MyDynamicLoadMoreListener(
    private val activity: MyDynamicListActivity,
) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.currentPage = activity.currentPage + 1
        activity.requestDynamicList()
    }
}
