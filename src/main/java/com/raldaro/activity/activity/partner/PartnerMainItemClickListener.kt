/*
 * Handles a tap on a topic tab by jumping the pager to the same index without animation and
 * logging a click event.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicTopicListResponse
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder

internal class PartnerMainItemClickListener(private val fragment: PartnerMainFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 设置当前选中项
        fragment.requireView().findViewById<ViewPager>(R.id.view_pager)!!.setCurrentItem(position, false)
        // The logged "position" value is the topic's id, not its index: tapping index 2 whose id
        // is 42 logs "42". This relies on mAdapter and the pager sharing the same order.
        val id = (fragment.mAdapter.data.get(position) as DynamicTopicListResponse.Data.myList).id
        val builder = EventBuilder.create()
        builder.put("position", id.toString())
        Analytics.getInstance().trackClick("8010", builder)
    }
}
