/*
 * Shows each topic Tag of a dynamic as one list row by writing its name into the tv_topic text
 * view.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.BaseDynamicInfoResponse

class DynamicListTopicRvAdapter : BaseQuickAdapter<BaseDynamicInfoResponse.Tag, BaseViewHolder>(R.layout.item_dynamic_list_topic) {

    override fun convert(helper: BaseViewHolder, itemData: BaseDynamicInfoResponse.Tag) {
        helper.setText(R.id.tv_topic, itemData.name)
    }

}
