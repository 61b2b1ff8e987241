package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class PartnerTabLoadMoreListener(private val fragment: PartnerTabListFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        this.fragment.setPageIndexOf(this.fragment.getPageIndexOf() + 1)
        this.fragment.reloadData()
    }
}
