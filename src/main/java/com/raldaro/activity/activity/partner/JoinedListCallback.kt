/*
 * Loads pages of the joined partner list into the fragment's adapter. Page 1 replaces the rows and
 * stops the pull-to-refresh spinner, while later pages append their rows and tell the load-more
 * module whether more remain. On failure of a later page, the page index is lowered again so it
 * matches what was actually shown.
 */
package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ResponseCallback
import network.callback.RequestSender
import com.business.adapter.DataEntity
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListResponse

class JoinedListCallback(
    private val fragment: MyPartnerJoinedFragment
) : ResponseCallback<GroupListResponse> {
    override fun onSuccess(response: GroupListResponse?) {
        val dataList: MutableList<DataEntity> = ArrayList()
        // A null response changes nothing, and the refresh spinner keeps its state.
        if (response != null) {
            response.data.list.forEach {
                // Each item is wrapped with the TYPE_SMALL ordinal as its view type.
                dataList.add(DataEntity(PartnerTabListFragment.PAGE_TYPE.TYPE_SMALL.ordinal, it))
            }
            // The page index is read from the fragment, so it must already name the page this
            // response belongs to.
            if (MyPartnerJoinedFragment.getPageIndex(fragment) == 1) {
                MyPartnerJoinedFragment.getFragmentAdapter(fragment).setList(dataList)
                val refresh_layout = fragment.requireView()
                    .findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
                refresh_layout.isRefreshing = false
            } else {
                MyPartnerJoinedFragment.getFragmentAdapter(fragment).addData(dataList)
                // A page shorter than 20 items means there is nothing more to load
                if (dataList.size < 20) {
                    // For example, a page of 13 items ends loading, while a page of exactly 20
                    // only completes this load.
                    MyPartnerJoinedFragment.getFragmentAdapter(fragment).loadMoreModule.loadMoreEnd()
                } else {
                    MyPartnerJoinedFragment.getFragmentAdapter(fragment).loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        if (MyPartnerJoinedFragment.getPageIndex(fragment) == 1) {
            // For page 1 only the spinner stops, and the rows already shown stay in place.
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        } else {
            // For example, index 3 drops back to 2, and then load-more is marked as failed.
            fragment.pageIndex--
            MyPartnerJoinedFragment.getFragmentAdapter(fragment).loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<GroupListResponse> {
        return GroupListResponse::class.java
    }
}
