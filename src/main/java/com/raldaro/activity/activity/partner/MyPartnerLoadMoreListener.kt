/*
 * Advances the list fragment by one page and reloads it; the index is raised first, so with page 2
 * loaded refreshData fetches page 3.
 */
package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class MyPartnerLoadMoreListener(private val fragment: MyPartnerListFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        MyPartnerListFragment.setPageIndex(this.fragment, MyPartnerListFragment.getPageIndex(this.fragment) + 1)
        MyPartnerListFragment.refreshData(this.fragment)
    }
}
