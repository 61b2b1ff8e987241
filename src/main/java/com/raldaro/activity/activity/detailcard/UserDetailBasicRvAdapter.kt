/*
 * Binds DetailBasicItem title and value pairs into item_detail_basic rows. It puts a 16 by 12 dp
 * WeChat icon left of the value only when the title is the WeChat label.
 */
package com.raldaro.activity.activity.detailcard

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.detail.adapter.DetailBasicItem

class UserDetailBasicRvAdapter :
    BaseQuickAdapter<DetailBasicItem, BaseViewHolder>(R.layout.item_detail_basic) {
    override fun convert(holder: BaseViewHolder, item: DetailBasicItem) {
        holder.setText(R.id.tv_value, item.value)
        if ("微信" == item.title) {
            val drawableWechat = ContextCompat.getDrawable(context, R.drawable.detail_info_wechat)
            drawableWechat?.setBounds(
                0,
                0,
                DensityUtil.dp2px(16f),
                DensityUtil.dp2px(12f)
            )
            val view: TextView = holder.getView(R.id.tv_value)
            view.setCompoundDrawables(drawableWechat, null, null, null)
        } else {
            // Rows are recycled, so the drawable must be cleared; otherwise a reused WeChat row
            // would keep its icon.
            holder.getView<TextView>(R.id.tv_value).setCompoundDrawables(null, null, null, null)
        }
        // Runs on every bind and replaces the adapter-wide click listener with a new one each
        // time.
        setOnItemClickListener(WechatItemClickListener(this))
    }
}
