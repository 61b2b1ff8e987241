/*
 * Applies one page of city moments from the server to CityDynamicActivity's adapter. The
 * activity's page index decides whether the result replaces the list or is appended to it. On
 * failure the index is stepped back, so the next load-more request asks for the same page again.
 */
package com.raldaro.activity.activity.message

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.PraiseMeListResponse

class CityDynamicListCallback(private val activity: CityDynamicActivity) : ResponseCallback<PraiseMeListResponse> {
    override fun onSuccess(response: PraiseMeListResponse?) {
        // Page 1 replaces the whole list, even when the list is null. No load-more end or complete
        // state is set on this path.
        if (CityDynamicActivity.getPageIndex(this.activity) == 1) {
            CityDynamicActivity.adapterOf(this.activity).setNewData(response?.data?.list)
        } else {
            // For later pages, a null response or null data returns without touching the adapter
            // or the load-more state.
            if (response == null || response.data == null) {
                if (response?.data == null) return
            }
            val list: List<PraiseMeListResponse.Data.Monent>? = response?.data?.list
            if (list == null) return
            CityDynamicActivity.adapterOf(this.activity).addData(list)
            // A page shorter than 20 items means there is nothing more to load
            if (list.size < 20) {
                CityDynamicActivity.adapterOf(this.activity).loadMoreModule.loadMoreEnd(false)
            } else {
                CityDynamicActivity.adapterOf(this.activity).loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        // Only a failed load-more request is shown as failed. A failed first page leaves the
        // load-more footer unchanged.
        if (CityDynamicActivity.getPageIndex(this.activity) != 1) {
            CityDynamicActivity.adapterOf(this.activity).loadMoreModule.loadMoreFail()
        }
        // The index is rolled back on every failure, including page 1, e.g. 3 → 2 or 1 → 0.
        CityDynamicActivity.setPageIndex(this.activity, CityDynamicActivity.getPageIndex(this.activity) - 1)
    }

    override fun getResponseType(): Class<PraiseMeListResponse> {
        return PraiseMeListResponse::class.java
    }
}
