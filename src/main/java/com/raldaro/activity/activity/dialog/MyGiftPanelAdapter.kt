/*
 * Binds each gift to a single-gift row: the icon is loaded by URL, and the name, the price as text
 * and a selection background are set.
 */
package com.raldaro.activity.activity.dialog

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.GetGiftListResponse

class MyGiftPanelAdapter : BaseQuickAdapter<GetGiftListResponse.Data.GoodsData, BaseViewHolder>(R.layout.item_gift_single) {
    override fun convert(holder: BaseViewHolder, item: GetGiftListResponse.Data.GoodsData) {
        val iv_gift = holder.getView<ImageView>(R.id.iv_gift)
        ImageLoader.load(iv_gift,item.icon_url)
        // The background is gone unless isSelected is true; a change to that flag only shows once
        // the item is bound again, for example after a notify call.
        holder.setText(R.id.gift_name,item.gift_name).setText(R.id.gift_price,item.price.toString()).setGone(R.id.iv_select_bg,!item.isSelected)
    }
}
