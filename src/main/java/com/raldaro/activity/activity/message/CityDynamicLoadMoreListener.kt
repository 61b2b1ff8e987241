/*
 * On load-more, advances the activity's page counter first, so the following requestList call asks
 * for the next page.
 */
package com.raldaro.activity.activity.message

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class CityDynamicLoadMoreListener(private val activity: CityDynamicActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.pageIndex++
        activity.requestList()
    }
}
