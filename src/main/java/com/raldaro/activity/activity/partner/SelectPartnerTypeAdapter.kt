/*
 * Binds each partner type to a list row, showing its name and copying its isSelected flag onto the
 * row view's selected state.
 */
package com.raldaro.activity.activity.partner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse

class SelectPartnerTypeAdapter : BaseQuickAdapter<GroupListTypeResponse.Data.Type, BaseViewHolder>(R.layout.item_rv_add_partner_type) {
    override fun convert(helper: BaseViewHolder, topic: GroupListTypeResponse.Data.Type) {
        helper.setText(R.id.title, topic.name)
        helper.itemView.isSelected = topic.isSelected
    }
}
