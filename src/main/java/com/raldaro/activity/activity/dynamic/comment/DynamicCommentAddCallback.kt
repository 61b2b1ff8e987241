/*
 * Handles the reply to an add-comment request. The level field of the returned comment picks the
 * path. Level 1 goes to DynamicCommentManager.addTopComment and level 2 goes to addReply, which
 * also gets the list position. Both receive the target lambda.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.Logger
import com.raldaro.activity.network.response.DynamicCommentAddResponse
import com.raldaro.activity.network.response.DynamicCommentListResponse

/**
 * 评论添加请求回调
 */
class DynamicCommentAddCallback internal constructor(
    private val target: (Int, DynamicCommentListResponse.Data.Comment) -> Unit,
    private val position: Int
) : ResponseCallback<DynamicCommentAddResponse> {
    
    override fun onSuccess(response: DynamicCommentAddResponse) {
        // Any level other than 1 or 2 is dropped. The position is used only for level 2.
        if (response.data.level == 1) {
            DynamicCommentManager.addTopComment(response.data, target)
        } else if (response.data.level == 2) {
            DynamicCommentManager.addReply(response.data, position, target)
        }
    }
    
    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        Logger.logError(e)
    }
    
    override fun getResponseType(): Class<DynamicCommentAddResponse> {
        return DynamicCommentAddResponse::class.java
    }
}
