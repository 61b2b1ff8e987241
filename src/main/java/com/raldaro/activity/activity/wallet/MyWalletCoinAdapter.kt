/*
 * Binds each coin package to a grid cell. The coin figure is price times ten, the price gets a
 * yuan sign, and the bonus line is hidden when presented_coin is zero. The cell's selected state
 * mirrors item.isSelected.
 */
package com.raldaro.activity.activity.wallet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.GoodListResponse
import java.text.DecimalFormat

class MyWalletCoinAdapter : BaseQuickAdapter<GoodListResponse.ListData, BaseViewHolder>(R.layout.item_wallet_coin) {

    override fun convert(holder: BaseViewHolder, item: GoodListResponse.ListData) {
        // For example, price 6.5 shows as 65 coins and ¥6.5, because #.## drops trailing zeros.
        holder.setText(R.id.tv_coin,(item.price*10).formatDecimal())
        holder.setText(R.id.tv_price,"\u00A5".plus(item.price.formatDecimal()))
            .setText(R.id.tv_zs,"额外送".plus(item.presented_coin))
            .setGone(R.id.tv_zs,item.presented_coin == 0.0)
        holder.itemView.isSelected = item.isSelected
    }

    private fun Double.formatDecimal(): String {
        val formatter = DecimalFormat("#.##")
        return formatter.format(this)
    }
}
