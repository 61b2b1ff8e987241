/*
 * Advances the page index before calling loadComments, so the request reads the next page.
 * CommentMeRequestCallback rolls the index back if the load fails.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * 底部加载更多触发监听。
 */
internal class CommentMeLoadMoreListener(
    private val activity: CommentMeActivity
) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.setPageIndex(activity.getPageIndex() + 1)
        activity.loadComments()
    }
}
