/*
 * Loads the next page by raising the fragment's pageIndex first, so loadDynamicList then fetches
 * the new page.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class DynamicFragmentLoadMoreListener(val fragment: DynamicFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.pageIndex++
        fragment.loadDynamicList()
    }
}
