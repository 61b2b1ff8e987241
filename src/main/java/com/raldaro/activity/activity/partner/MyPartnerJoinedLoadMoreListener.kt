/*
 * Fetches the next joined page: pageIndex is incremented before loadList() runs, so with page 3
 * shown the request asks for page 4.
 */
package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class MyPartnerJoinedLoadMoreListener(private val fragment: MyPartnerJoinedFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        fragment.pageIndex = fragment.pageIndex + 1
        fragment.loadList()
    }
}
