/*
 * A pull-to-refresh on the joined-partners fragment resets it to page one and reloads its list.
 */
package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MyPartnerJoinedRefreshListener(private val fragment: MyPartnerJoinedFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.pageIndex = 1
        fragment.loadList()
    }
}
