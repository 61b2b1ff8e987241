/*
 * On pull-to-refresh, puts the fragment back at page 1 and reloads, so the list restarts from the
 * first page.
 */
package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DynamicFragmentRefreshListener(val fragment: DynamicFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.pageIndex = 1
        fragment.loadDynamicList()
    }
}
