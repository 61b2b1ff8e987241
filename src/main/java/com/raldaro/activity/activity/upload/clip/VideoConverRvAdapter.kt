/*
 * Adapter that shows one image per string item and marks a single position, 0 until setSelected is
 * called, with the selected state and a coloured background.
 */
package com.raldaro.activity.activity.upload.clip

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R

/** The frames of VideoConverSelecteActivity; the selected one is framed. */
class VideoConverRvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_cover) {
    private var selected = 0

    fun setSelected(position: Int) {
        selected = position
        // Rebinds every row so the previously selected one loses its frame.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.load(holder.getView<ImageView>(R.id.iv_cover), item)
        holder.itemView.isSelected = holder.adapterPosition == selected
        holder.itemView.setBackgroundColor(if (holder.adapterPosition == selected) 0xFF780DF2.toInt() else 0)
    }
}
