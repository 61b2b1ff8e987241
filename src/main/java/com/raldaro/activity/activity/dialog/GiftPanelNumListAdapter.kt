/*
 * Binds each quantity option to an item_gift_num row. GiftPanelDialog's quantity popup uses it and
 * reads the clicked row's num back from its own list.
 */
package com.raldaro.activity.activity.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.GetGiftListResponse

class GiftPanelNumListAdapter :
    BaseQuickAdapter<GetGiftListResponse.Data.NumData, BaseViewHolder>(R.layout.item_gift_num) {
    /**
     * num is shown as text in tv_num, and the option's name in tv_name.
     */
    override fun convert(holder: BaseViewHolder, item: GetGiftListResponse.Data.NumData) {
        holder.setText(R.id.tv_num, item.num.toString())
            .setText(R.id.tv_name, item.name)
    }
}
