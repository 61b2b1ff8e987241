/*
 * Raises the fragment's page index before loading, so the request asks for the next page.
 * LikeListResponseCallback lowers it again on failure.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class LikeListLoadMoreListener(private val fragment: LikeOrDisLikeFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        ++fragment.pageIndex
        fragment.loadPage()
    }
}
