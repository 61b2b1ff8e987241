/*
 * Restarts the feed from page 1 and flags the fragment as refreshing, which the data callback
 * checks to select row 0. It then shows the spinner and reloads.
 */
package com.raldaro.activity.activity.dynamic.video

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raldaro.activity.R

internal class DynamicVideoRefreshListener(
    private val fragment: DynamicVideoFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.isRefreshing = true
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.isRefreshing =
            true
        fragment.pageIndex = 1
        fragment.loadData()
    }
}
