/*
 * Handles one page of the user's own partner groups. Each item is wrapped as a DataEntity of the
 * mine type. Page one then replaces the adapter list and stops the refresh spinner; a later page
 * is appended and the load-more footer is updated. When a request fails, page one only stops
 * refreshing, while a later page steps the index back so the next load-more asks for the same page
 * again.
 */
package com.raldaro.activity.activity.partner

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ResponseCallback
import com.business.adapter.DataEntity
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListResponse
import network.callback.RequestSender

class MyPartnerListCallback(private val fragment: MyPartnerListFragment) :
    ResponseCallback<GroupListResponse> {
    override fun onSuccess(response: GroupListResponse?) {
        val list = ArrayList<DataEntity>()
        // A null response changes nothing, so the spinner or load-more state stays as it was.
        if (response != null) {
            response.data.list.forEach {
                list.add(DataEntity(PartnerTabListFragment.PAGE_TYPE.TYPE_MINE.ordinal, it))
            }
            if (MyPartnerListFragment.getPageIndex(fragment) == 1) {
                MyPartnerListFragment.getAdapter(fragment).setList(list)
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.isRefreshing =
                    false
            } else {
                MyPartnerListFragment.getAdapter(fragment).addData(list)
                // Fewer than 20 items marks the last page: for example, 12 items ends load-more,
                // while exactly 20 keeps it open.
                if (list.size < 20) {
                    MyPartnerListFragment.getAdapter(fragment).loadMoreModule.loadMoreEnd()
                } else {
                    MyPartnerListFragment.getAdapter(fragment).loadMoreModule.loadMoreComplete()
                }
            }
        }

    }

    override fun getResponseType(): Class<GroupListResponse> {
        return GroupListResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
        if (MyPartnerListFragment.getPageIndex(fragment) == 1) {
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        } else {
            // For example, a failed page 3 sets the index back to 2.
            MyPartnerListFragment.setPageIndex(fragment, MyPartnerListFragment.getPageIndex(fragment) - 1)
            MyPartnerListFragment.getAdapter(fragment).loadMoreModule.loadMoreFail()
        }
    }
}
