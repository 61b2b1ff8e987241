/*
 * Bumps pageIndex before requesting suggestions; HomeIndexCallback reads pageIndex to decide
 * between replacing and appending.
 */
package com.raldaro.activity.activity.detailcard

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class HomeLoadMoreListener(private val activity: HomeNewPersonASuggestActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.pageIndex++
        activity.requestSuggestions()
    }
}
