/*
 * Loads the next page of a tab list by raising its page index by one before reloadData, so page 1
 * becomes a request for page 2.
 */
package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class PartnerTabLoadMoreListener(private val fragment: PartnerTabListFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        PartnerTabListFragment.setPageIndexOf(this.fragment, PartnerTabListFragment.getPageIndexOf(this.fragment) + 1)
        PartnerTabListFragment.reloadData(this.fragment)
    }
}
