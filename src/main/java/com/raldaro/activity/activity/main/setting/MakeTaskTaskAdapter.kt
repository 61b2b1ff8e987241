/*
 * Binds each task into an item_task_task row: the icon loaded from item.icon, the title, the coin
 * reward, a progress bar with a "progress/target" label, and an action button. A status of 1 turns
 * the button into a selected "已完成" label. Any other status shows jump_content.
 */
package com.raldaro.activity.activity.main.setting

import android.widget.ImageView
import android.widget.ProgressBar
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.TaskListResponse
import com.hjq.shape.view.ShapeTextView

class MakeTaskTaskAdapter : BaseQuickAdapter<TaskListResponse.Data.TaskData, BaseViewHolder>(
    com.raldaro.activity.R.layout.item_task_task
) {
    init {
        // Registers tv_action so that a tap on it goes to the adapter's item-child click listener
        // instead of the row click.
        addChildClickViewIds(com.raldaro.activity.R.id.tv_action)
    }

    /**
     * Runs for every bind, including recycled rows, so every view state is set on each call.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: TaskListResponse.Data.TaskData,
    ) {
        // 加载图片
        ImageLoader.load(
            holder.getView<ImageView>(com.raldaro.activity.R.id.iv_icon),
            item.icon
        )
        // 设置文字信息
        holder.setText(com.raldaro.activity.R.id.tv_task_title, item.task_name)
            .setText(com.raldaro.activity.R.id.tv_coin, "+${item.coin}")
            .setText(com.raldaro.activity.R.id.tv_action, item.jump_content)
            // 目标次数为 1 时隐藏进度
            .setGone(com.raldaro.activity.R.id.progress_bar,item.target_num == 1)
            .setGone(com.raldaro.activity.R.id.tv_progress,item.target_num == 1)
            .setText(com.raldaro.activity.R.id.tv_progress,"${item.progress}/${item.target_num}")

        // 进度条
        val progressBar = holder.getView<ProgressBar>(com.raldaro.activity.R.id.progress_bar)
        // max is set before progress; ProgressBar clamps progress to max. For target 5 and
        // progress 7 the bar is full, while the label still reads "7/5".
        progressBar.max = item.target_num
        progressBar.progress = item.progress

        // 状态处理
        if (item.status == 1) { // 已完成
            // Overrides the jump_content text set in the chain above.
            holder.getView<ShapeTextView>(com.raldaro.activity.R.id.tv_action).let {
                it.text = "已完成"
                it.isSelected = true
            }
        } else { // 按钮文字
            // Rewrites the text and clears isSelected so a recycled row that was completed does
            // not stay marked.
            holder.getView<ShapeTextView>(com.raldaro.activity.R.id.tv_action).let {
                it.text = item.jump_content
                it.isSelected = false
            }
        }
    }
}
