package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class MyPartnerLoadMoreListener(private val fragment: MyPartnerListFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        this.fragment.setPageIndex(this.fragment.getPageIndexOf() + 1)
        this.fragment.refreshData()
    }
}
