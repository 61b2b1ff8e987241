/*
 * Binds a list of plain strings to item_rv_select_channel rows, writing each string unchanged into
 * tv_channel.
 */
package com.raldaro.activity.activity.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R

class SelectChannelRvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_select_channel) {
	override fun convert(holder: BaseViewHolder, item: String) {
		holder.setText(R.id.tv_channel,item)
	}
}
