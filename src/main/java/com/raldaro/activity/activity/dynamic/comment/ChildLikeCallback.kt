/*
 * Applies a confirmed like toggle to a reply and redraws the comment list. A failure changes
 * nothing, so the local count and flag stay as they were.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import com.raldaro.activity.network.response.BaseResponse
import com.raldaro.activity.network.response.DynamicCommentListResponse

/**
 * 动态子评论点赞回调。
 */
class ChildLikeCallback(
    private val view: DynamicCommentView,
    private val child: DynamicCommentListResponse.Data.Comment.Child
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse?) {
        // The count is computed from the old self_like, so it must come before the flip below. For
        // example, likes 5 with self_like 0 becomes likes 6 and self_like 1.
        child.likes =
            if (child.self_like == 0) child.likes + 1 else child.likes - 1
        child.self_like =
            if (child.self_like != 0) 0 else 1
        view.mAdapter.notifyDataSetChanged()
    }

    override fun onFailure(e: Throwable?, result: ApiResult?) {
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
