/*
 * Loads pages of the partner tab list into the fragment's adapter, reading and writing the page
 * index through the fragment's static accessors. A first page replaces the rows and ends the
 * refresh spinner, and later pages append their rows and set the load-more state. A failed later
 * page has its index taken back.
 */
package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ResponseCallback
import network.callback.RequestSender
import com.business.adapter.DataEntity
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListResponse

class PartnerTabListCallback(
    private val fragment: PartnerTabListFragment
) : ResponseCallback<GroupListResponse> {
    override fun onSuccess(response: GroupListResponse?) {
        val dataList: MutableList<DataEntity> = ArrayList()
        // A null response leaves both the rows and the spinner untouched.
        if (response != null) {
            response.data.list.forEach {
                dataList.add(DataEntity(PartnerTabListFragment.PAGE_TYPE.TYPE_SMALL.ordinal, it))
            }
            // Page 1 is a fresh load or refresh, so setList replaces every row instead of
            // appending.
            if (PartnerTabListFragment.getPageIndexOf(fragment) == 1) {
                PartnerTabListFragment.getAdapterOf(fragment).setList(dataList)
                val refresh_layout = fragment.requireView()
                    .findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
                refresh_layout.isRefreshing = false
            } else {
                PartnerTabListFragment.getAdapterOf(fragment).addData(dataList)
                // A page shorter than 20 items means there is nothing more to load
                if (dataList.size < 20) {
                    // For example, 7 items on page 3 ends paging, while 20 items keeps load-more
                    // available.
                    PartnerTabListFragment.getAdapterOf(fragment).loadMoreModule.loadMoreEnd()
                } else {
                    PartnerTabListFragment.getAdapterOf(fragment).loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        if (PartnerTabListFragment.getPageIndexOf(fragment) == 1) {
            // A failed first page only stops the spinner, and existing rows remain.
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        } else {
            // Lowers the index through the setter, for example from 4 to 3, so the failed page is
            // not counted as loaded.
            PartnerTabListFragment.setPageIndexOf(fragment, PartnerTabListFragment.getPageIndexOf(fragment) - 1)
            PartnerTabListFragment.getAdapterOf(fragment).loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<GroupListResponse> {
        return GroupListResponse::class.java
    }
}
