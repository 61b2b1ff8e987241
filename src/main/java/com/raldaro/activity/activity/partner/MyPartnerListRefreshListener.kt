package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class MyPartnerListRefreshListener(private val fragment: MyPartnerListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.setPageIndex(1)
        fragment.refreshData()
    }
}
