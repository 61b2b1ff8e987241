/*
 * Binds each topic's name to item_rv_add_topic and marks the row as selected when its id appears
 * in selectedData.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicTopicListResponse.Data.myList

class DynamicAddTopicRvAdapter(var selectedData: List<myList>) : BaseQuickAdapter<myList, BaseViewHolder>(R.layout.item_rv_add_topic) {
    override fun convert(helper: BaseViewHolder, topic: myList) {
        // 复用的条目先清除选中状态
        helper.itemView.isSelected = false
        // Matching is by id rather than by object, so a selected entry that is a separate copy of
        // a listed topic still counts as a match.
        selectedData.forEach {
            if (it.id == topic.id) {
                helper.itemView.isSelected = true
            }
        }
        helper.setText(R.id.title, topic.name)
    }
}
