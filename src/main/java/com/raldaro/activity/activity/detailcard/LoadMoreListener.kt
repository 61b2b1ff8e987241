/*
 * Forwards each load-more event to loadNextPage on the activity that DynamicFeedCallback holds.
 */
package com.raldaro.activity.activity.detailcard

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class LoadMoreListener(private val callback: DynamicFeedCallback) : OnLoadMoreListener {

    override fun onLoadMore() {
        callback.activity.loadNextPage()
    }
}
