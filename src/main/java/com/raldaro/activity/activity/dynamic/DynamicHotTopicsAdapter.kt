/*
 * Binds hot-topic list entries into dynamic_topic_item_view rows, setting the topic name, a hot
 * marker and a click listener built from the entry.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.util.AppUtils
import com.business.adapter.BaseRecycleAdapter
import com.business.adapter.CommonViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.HotTopicListResponse

class DynamicHotTopicsAdapter(mData: List<HotTopicListResponse.DataData.ListData>) : BaseRecycleAdapter<HotTopicListResponse.DataData.ListData>(mData) {
    override fun bindItem(holder: CommonViewHolder, position: Int) {
        val data = getItem(position)
        holder.setText(R.id.tv_topic, data.name)
        val tvHotIndicator = holder.getView<View>(R.id.dt_hot)
        // The marker is VISIBLE only when AppUtils.isOne(data.hot) is true, and GONE otherwise, so
        // it takes no space.
        tvHotIndicator.visibility = if (AppUtils.isOne(data.hot)) View.VISIBLE else View.GONE
        // Each bind sets a new listener, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(ApplyListCallback(data))
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.dynamic_topic_item_view
    }
}
