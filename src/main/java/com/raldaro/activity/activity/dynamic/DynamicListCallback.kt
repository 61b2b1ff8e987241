/*
 * Applies a paged list response to its DynamicFragment, which is read as the page that was
 * requested. Page 1 stops the refresh spinner and replaces dynamicItems, while later pages append
 * and complete the adapter's load-more. The merged list goes to rvAdapter. Then an empty later
 * page marks the end, and an empty first page gets an empty view with a publish button. On failure
 * the spinner stops and a later page's index is decremented.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import com.business.aop.annotation.TryCatchHandler
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.widget.DutaSmartRefreshLayout
import com.raldaro.activity.widget.EmptyPageView
import network.callback.RequestSender

class DynamicListCallback(
    private val fragment: DynamicFragment,
) : ResponseCallback<DynamicListResponse> {
    @TryCatchHandler
    override fun onSuccess(t: DynamicListResponse) {
        // Page 1 is a fresh load, so old items are dropped rather than appended to.
        if (fragment.pageIndex == 1) {
            val refreshLayout = fragment.requireView().findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!
            refreshLayout.isRefreshing = false
            fragment.dynamicItems.clear()
            fragment.dynamicItems.addAll(t.data.list.orEmpty())
        } else {
            fragment.dynamicItems.addAll(t.data.list.orEmpty())
            fragment.rvAdapter.loadMoreModule.loadMoreComplete()
        }

        fragment.rvAdapter.setList(fragment.dynamicItems)
        // 没有更多: 在 setList 之后 (setList 会重置加载状态)
        if (fragment.pageIndex != 1 && t.data.list.isNullOrEmpty()) {
            fragment.rvAdapter.loadMoreModule.loadMoreEnd()
        }
        if (fragment.pageIndex == 1) {
            // An empty first page shows the empty view instead of marking load-more as ended.
            if (t.data.list == null || t.data.list.isEmpty()) {
                val emptyPageView = fragment.context?.let { EmptyPageView(it) }
                emptyPageView
                    ?.setEmptyType(
                        EmptyPageView.EMPTY_TYPE.EMPTY_DYNAMIC_EMPTY,
                        EmptyPageRetryListener2,
                    )?.setButtonText("去发布")?.show()
                fragment.rvAdapter.setEmptyView(emptyPageView!!)
            }
        }
    }

    override fun onFailure(t: Throwable?, errorInfo: RequestSender.ApiResult?) {
        val refreshLayout = fragment.requireView().findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!
        refreshLayout.isRefreshing = false
        // Roll back the page that failed to load
        if (fragment.pageIndex != 1) {
            // Example: if loading page 3 fails, pageIndex returns to 2, so the next load-more asks
            // for page 3 again.
            fragment.pageIndex = fragment.pageIndex - 1
            fragment.rvAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }
}
