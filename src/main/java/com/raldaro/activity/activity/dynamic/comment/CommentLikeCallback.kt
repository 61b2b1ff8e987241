/*
 * Applies a confirmed like toggle to a top-level comment in the view's list and refreshes the
 * adapter. Nothing changes on failure.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import com.raldaro.activity.network.response.BaseResponse
import com.raldaro.activity.network.response.DynamicCommentListResponse

/**
 * 动态评论点赞回调。
 */
class CommentLikeCallback(
    private val view: DynamicCommentView,
    private val comment: DynamicCommentListResponse.Data.Comment
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse?) {
        // Reads self_like before the next statement flips it. For example, likes 3 with self_like
        // 1 becomes likes 2 and self_like 0.
        comment.likes =
            if (comment.self_like == 0) comment.likes + 1 else comment.likes - 1
        comment.self_like =
            if (comment.self_like != 0) 0 else 1
        // notifyDataSetChanged redraws every row, because the callback holds only the comment
        // object and not its position.
        view.mAdapter.notifyDataSetChanged()
    }

    override fun onFailure(e: Throwable?, result: ApiResult?) {
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
