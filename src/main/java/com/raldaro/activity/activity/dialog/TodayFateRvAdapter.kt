/*
 * Binds each recommended user to a grid cell: nickname, avatar, and a check mark plus avatar
 * border that appear only while the item's isGone flag is false.
 */
package com.raldaro.activity.activity.dialog

import app.util.DensityUtil
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.TodaFateResponse
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class TodayFateRvAdapter : BaseQuickAdapter<TodaFateResponse.Data.MyList, BaseViewHolder>(R.layout.item_today_fate) {
    override fun convert(holder: BaseViewHolder, item: TodaFateResponse.Data.MyList) {
        holder.setText(R.id.tv_name, item.nickname)
            .setGone(R.id.iv_checked, item.isGone)

        ImageLoader.load(holder.getView(R.id.QMUIRadiusImageView), item.avatar_url)
        // A 1 dp border (converted to pixels) goes with the shown check mark; when isGone is true
        // the width is 0, so the avatar has no border.
        holder.getView<QMUIRadiusImageView>(R.id.QMUIRadiusImageView).borderWidth =
            if (item.isGone) 0 else DensityUtil.dp2px(1.0f)
    }
}
