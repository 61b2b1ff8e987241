package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import app.common.network.error.RequestError
import app.util.Logger
import com.raldaro.activity.network.response.DynamicCommentAddResponse

/**
 * 评论添加请求回调
 */
class DynamicCommentAddCallback internal constructor(
    private val target: Function2<*, *, *>,
    private val position: Int
) : ResponseCallback<DynamicCommentAddResponse> {
    
    override fun onSuccess(response: DynamicCommentAddResponse) {
        if (response.data.level == 1) {
            DynamicCommentManager.addTopComment(response.data, target)
        } else if (response.data.level == 2) {
            DynamicCommentManager.addReply(response.data, position, target)
        }
    }
    
    override fun onFailure(e: Throwable?, result: RequestError.Detail?) {
        Logger.error(e)
    }
    
    override fun getResponseType(): Class<DynamicCommentAddResponse> {
        return DynamicCommentAddResponse::class.java
    }
}
