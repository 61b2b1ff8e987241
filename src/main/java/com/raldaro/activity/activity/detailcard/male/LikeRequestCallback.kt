/*
 * Applies the result of a like request to the detail screen, reading the IntRef shared with
 * LikeClickListener that was flipped before sending. On success, a state of 0 restores the
 * not-liked icon and label, and 1 shows the liked ones, each branch with its own analytics click
 * and toast. On failure it flips the state back, so the next tap sends the same value again.
 */
package com.raldaro.activity.activity.detailcard.male

import android.widget.ImageView
import android.widget.TextView
import app.core.analytics.Analytics
import app.util.ToastUtils
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.BaseResponse

class LikeRequestCallback internal constructor(private val parent: LikeClickListener) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse?) {
        val state = parent.likeState.element
        if (state == 0) {
            Analytics.getInstance().trackClick("1820")
            val view = parent.activity.findCachedView(R.id.iv_like) as ImageView
            view.setImageResource(R.drawable.ic_zl_like)
            val tvLike = parent.activity.findCachedView(R.id.tv_like) as TextView
            tvLike.text = "喜欢"
            ToastUtils.showToast("已取消喜欢")
        } else {
            Analytics.getInstance().trackClick("1819")
            val imageView = parent.activity.findCachedView(R.id.iv_like) as ImageView
            imageView.setImageResource(R.drawable.ic_zl_yxh)
            val tvLike = parent.activity.findCachedView(R.id.tv_like) as TextView
            tvLike.text = "已喜欢"
            ToastUtils.showToast("喜欢成功,和他聊聊吧~")
        }
    }

    override fun onFailure(throwable: Throwable?, apiResult: RequestSender.ApiResult?) {
        parent.likeState.element = if (parent.likeState.element == 0) 1 else 0
    }

    override fun getResponseType(): Class<BaseResponse> = BaseResponse::class.java
}
