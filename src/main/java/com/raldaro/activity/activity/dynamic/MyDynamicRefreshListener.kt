/*
 * On pull-to-refresh, sets the activity back to page 1 and requests its dynamic list again.
 */
package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MyDynamicRefreshListener(val activity: MyDynamicListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.currentPage = 1
        activity.requestDynamicList()
    }
}
