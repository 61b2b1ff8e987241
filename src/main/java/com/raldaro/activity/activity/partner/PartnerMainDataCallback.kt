/*
 * Fills the partner main screen from a topic list reply: it marks the first topic selected, gives
 * the list to the tab adapter, then builds one PartnerTabListFragment per topic id and attaches
 * them to the pager. Tabs and pages come from the same list in the same order, so tab index i
 * matches page i, and the item click listener relies on that.
 */
package com.raldaro.activity.activity.partner

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicTopicListResponse
import app.network.ResponseCallback
import network.callback.RequestSender

class PartnerMainDataCallback(private val fragment: PartnerMainFragment) : ResponseCallback<DynamicTopicListResponse> {
    override fun getResponseType(): Class<DynamicTopicListResponse> {
        return DynamicTopicListResponse::class.java
    }

    override fun onSuccess(response: DynamicTopicListResponse?) {
        // A null response leaves the screen unchanged; an empty list selects nothing and gives the
        // pager zero pages.
        if (response != null) {
            response.data.list.firstOrNull()?.let { (it as DynamicTopicListResponse.Data.myList).isSelected = true }
            fragment.mAdapter.setList(response.data.list)
            val fragmentTabs: MutableList<Fragment> = ArrayList()
            for (myListTab in response.data.list) {
                fragmentTabs.add(PartnerTabListFragment(myListTab.id))
            }
            fragment.mVpAdapter = PartnerMainVpAdapter(
                fragment.getChildFragmentManager(),
                fragmentTabs,
            )
            // requireView throws if the fragment's view is gone, and the !! throws if view_pager
            // is missing from the layout.
            val viewPager =
                fragment.requireView().findViewById<ViewPager>(R.id.view_pager)!!
            viewPager.adapter = fragment.mVpAdapter
        }
    }

    override fun onFailure(e: Throwable?, errorParams: RequestSender.ApiResult?) {
    }
}
