/*
 * Raises the fragment's pageIndex before loadData so the next page is requested; the data callback
 * steps it back on failure.
 */
package com.raldaro.activity.activity.dynamic.video

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class DynamicVideoLoadMoreListener(
    private val fragment: DynamicVideoFragment
) : OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.pageIndex++
        fragment.loadData()
    }
}
