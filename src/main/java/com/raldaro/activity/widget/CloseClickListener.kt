/*
 * Handles the server's answer to a like on a video list row. On success it raises the item's like
 * counts, marks it liked and updates the row only if the holder still shows that item. A failure
 * changes nothing.
 */
package com.raldaro.activity.widget

import android.widget.ImageView
import app.network.ResponseCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.BaseResponse
import network.callback.RequestSender

/**
 * 视频列表点赞结果: 更新点赞数和点赞状态
 */
internal class CloseClickListener(
    private val adapter: VideoPlayerAdapter,
    private val position: Int,
    private val holder: BaseViewHolder
) : ResponseCallback<BaseResponse> {
    /**
     * Captured when the request starts, so the answer updates that item even if the list shifts
     * meanwhile.
     */
    private val likedItem = adapter.data.getOrNull(position)

    override fun onSuccess(baseResponse: BaseResponse?) {
        val item = likedItem ?: return
        item.likes += 1
        item.self_like_number += 1
        item.self_like = 1
        // A recycled holder may now show another row, so its position minus headers must still
        // hold this same object.
        if (adapter.data.getOrNull(holder.adapterPosition - adapter.headerLayoutCount) !== item) return
        holder.getView<ImageView>(R.id.iv_like).isSelected = true
        holder.setText(R.id.tv_likes, item.likes.toString())
    }

    override fun onFailure(throwable: Throwable?, errorData: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
