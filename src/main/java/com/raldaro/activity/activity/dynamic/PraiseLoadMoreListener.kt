/*
 * On load-more, it raises the activity's page index by one and then re-requests. The list callback
 * either appends that page or rolls the index back.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class PraiseLoadMoreListener(private val activity: DynamicPraiseListActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        DynamicPraiseListActivity.setPageIndex(activity, DynamicPraiseListActivity.getPageIndex(activity) + 1)
        DynamicPraiseListActivity.refreshList(activity)
    }
}
