/*
 * On pull-to-refresh, resets the activity to page 1 and reloads through
 * DynamicTopicListActivity.reloadDynamicList.
 */
package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class TopicListRefreshListener(val activity: DynamicTopicListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.pageIndex = 1
        DynamicTopicListActivity.reloadDynamicList(activity)
    }
}
