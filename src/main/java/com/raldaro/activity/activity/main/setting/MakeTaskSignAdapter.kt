/*
 * Binds each sign-in day into an item_task_sign row. It shows the reward as "+n" and the date, and
 * picks the selected state and a 17dp bottom icon from sign_in, by the same rule MakeTaskDialog
 * uses for its day cells.
 */
package com.raldaro.activity.activity.main.setting

import androidx.core.content.ContextCompat
import app.util.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.TaskListResponse
import com.hjq.shape.view.ShapeTextView

class MakeTaskSignAdapter : BaseQuickAdapter<TaskListResponse.Data.SignInData.DataX, BaseViewHolder>(
    com.raldaro.activity.R.layout.item_task_sign
) {
    override fun convert(
        holder: BaseViewHolder,
        item: TaskListResponse.Data.SignInData.DataX,
    ) {
        // Each setText returns the holder, which lets the calls chain into getView for tv_sign.
        holder.setText(com.raldaro.activity.R.id.tv_sign,"+${item.reward_num}")
            .setText(com.raldaro.activity.R.id.tv_sign_date,item.date)
            .getView<ShapeTextView>(com.raldaro.activity.R.id.tv_sign).let {
                // Both branches set isSelected because rows are recycled; otherwise a reused row
                // would keep the previous item's state.
                val imageId = if (item.sign_in == 1) {
                    it.isSelected = true
                    R.drawable.ic_db_sign
                } else {
                    it.isSelected = false
                    R.drawable.gift_db_bi2
                }
                val drawable = ContextCompat.getDrawable(it.context, imageId)
                // Bounds must be set before setCompoundDrawables, which uses them as the
                // drawable's size.
                drawable?.setBounds(
                    0,
                    0,
                    DensityUtil.dp2px(17f),
                    DensityUtil.dp2px(17f)
                )
                // 设置图标到文本下方
                it.setCompoundDrawables(null, null, null, drawable)
            }
    }
}
