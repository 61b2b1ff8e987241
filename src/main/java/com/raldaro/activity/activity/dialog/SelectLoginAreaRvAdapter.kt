/*
 * Renders each area as one row of text; an item named Area with code 44 reads "Area  +44", with
 * two spaces before the plus sign.
 */
package com.raldaro.activity.activity.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.getAreaCodeListResponse

class SelectLoginAreaRvAdapter : BaseQuickAdapter<getAreaCodeListResponse.Data.myList, BaseViewHolder>(R.layout.item_select_area) {
    override fun convert(holder: BaseViewHolder, item: getAreaCodeListResponse.Data.myList) {
        holder.setText(R.id.tv_area,item.name+"  +"+item.code)
    }
}
