package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PraiseListRefreshListener(
    private val activity: DynamicPraiseListActivity,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.setPageIndex(1)
        activity.refreshList()
    }
}
