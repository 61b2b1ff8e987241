/*
 * Each load-more event bumps the view's page index first, then reloads the stored data type, so
 * setData sees the next page.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * 评论列表加载更多监听器
 */
internal class DynamicCommentLoadMoreListener(
    private val view: DynamicCommentView,
    private val dataType: Int
) : OnLoadMoreListener {
    
    override fun onLoadMore() {
        view.pageIndex++
        view.setData(dataType)
    }
}
