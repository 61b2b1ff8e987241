/*
 * A pull-to-refresh on the partner tab list sets its page index back to one and reloads its data
 * through the fragment's static helpers.
 */
package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PartnerTabRefreshListener(private val fragment: PartnerTabListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        PartnerTabListFragment.setPageIndexOf(fragment, 1)
        PartnerTabListFragment.reloadData(fragment)
    }
}
