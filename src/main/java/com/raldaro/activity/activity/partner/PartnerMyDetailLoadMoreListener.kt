/*
 * Loads the next page of the apply list when the list asks for more.
 */
package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class PartnerMyDetailLoadMoreListener(private val detailActivity: PartnerMyDetailActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        // The page number is raised before requestApplyList runs, so that call reads the new page,
        // for example 1 then 2.
        ++detailActivity.pageIndex
        detailActivity.requestApplyList()
    }
}
