/*
 * Each load-more request from the adapter increments the activity's pageIndex and then reloads its
 * topic list.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class TopicLoadMoreListener(private val activity: DynamicTopicListActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.pageIndex++
        DynamicTopicListActivity.reloadDynamicList(activity)
    }
}
