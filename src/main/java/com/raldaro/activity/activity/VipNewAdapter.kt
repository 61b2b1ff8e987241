/*
 * Binds each GoodListResponse.ListData into an item_common_vip row: coin, discount, title, price
 * and description texts. The item's isSelected flag is copied onto the row and chooses the coin
 * label background. The activity flips isSelected and calls notifyItemChanged, which runs convert
 * again.
 */
package com.raldaro.activity.activity

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.GoodListResponse

import java.text.DecimalFormat

class VipNewAdapter :
    BaseQuickAdapter<GoodListResponse.ListData, BaseViewHolder>(R.layout.item_common_vip) {


    override fun convert(holder: BaseViewHolder, item: GoodListResponse.ListData) {
        // Row selection comes only from the item, so a recycled view is reset on every bind.
        holder.itemView.isSelected = item.isSelected
        val num = item.presented_coin.formatPrice()
        holder.setText(R.id.du_coin, "赠送${num}渡币")
            .setText(R.id.tv_dis_count, item.discount)
            .setText(R.id.title, item.title)
            .setText(R.id.subTitle, item.price.formatPrice())
            .setText(R.id.tv_describe, item.describe)
            .setGone(R.id.tv_dis_count, TextUtils.isEmpty(item.discount))
            .setGone(R.id.du_coin, item.presented_coin == 0.0)
            .setBackgroundResource(
                R.id.du_coin, if (item.isSelected) {
                    R.drawable.pic_mlxs_shyd
                } else {
                    R.drawable.pic_mlxs_shyd2
                }
            )
    }

    /**
     * Same "#.##" rule as in the activity: 50.0 shows as "50".
     */
    private fun Double.formatPrice(): String {
        val formatter = DecimalFormat("#.##")
        return formatter.format(this)
    }
}
