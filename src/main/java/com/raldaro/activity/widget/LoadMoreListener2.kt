/*
 * Reads the holder's position at click time and calls adapter.doLike only when that position is
 * non-negative, which skips holders that have no adapter position.
 */
package com.raldaro.activity.widget

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 视频列表点赞按钮
 */
internal class LoadMoreListener2(
    private val adapter: VideoPlayerAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position >= 0) {
            adapter.doLike(position, holder)
        }
    }
}
