/*
 * Moves the rating list one page forward and reloads it. RattingListCallback later handles the
 * result and lowers the index again if the request fails.
 */
package com.raldaro.activity.activity.message

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class RattingLoadMoreListener(private val activity: RattingNotifacationActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        RattingNotifacationActivity.setPageIndex(this.activity, RattingNotifacationActivity.getPageIndex(this.activity) + 1)
        RattingNotifacationActivity.reload(this.activity)
    }
}
