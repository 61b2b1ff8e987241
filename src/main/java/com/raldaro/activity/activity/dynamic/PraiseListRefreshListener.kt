/*
 * A pull-to-refresh handler that resets the praise list to page 1 and then reloads it; the reset
 * must come first.
 */
package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PraiseListRefreshListener(
    private val activity: DynamicPraiseListActivity,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        DynamicPraiseListActivity.setPageIndex(activity, 1)
        DynamicPraiseListActivity.refreshList(activity)
    }
}
