/*
 * Requests the next log page: pageIndex is incremented first, so loadHistory fetches the following
 * page.
 */
package com.raldaro.activity.activity.wallet

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class DuCoinDetailLoadMoreListener(private val activity: MyDuCoinDetailActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.pageIndex++
        activity.loadHistory()
    }
}
