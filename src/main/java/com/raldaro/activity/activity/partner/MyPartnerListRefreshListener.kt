/*
 * On swipe-to-refresh, resets the fragment's page index to 1 before refreshData runs, so a reload
 * always starts from the first page.
 */
package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class MyPartnerListRefreshListener(private val fragment: MyPartnerListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        MyPartnerListFragment.setPageIndex(fragment, 1)
        MyPartnerListFragment.refreshData(fragment)
    }
}
