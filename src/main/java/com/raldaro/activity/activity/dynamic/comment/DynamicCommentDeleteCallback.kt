package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import app.common.network.error.RequestError
import app.util.ToastUtil
import com.raldaro.activity.network.response.BaseResponse

/**
 * 评论删除请求回调
 */
class DynamicCommentDeleteCallback internal constructor(
    private val dialog: DynamicCommentReportDialog
) : ResponseCallback<BaseResponse> {
    
    override fun onSuccess(response: BaseResponse) {
        ToastUtil.show("删除成功")
        dialog.sendEvent(
            DynamicCommentDeletedEvent(
                DynamicCommentReportDialog.getCommentId(dialog),
                DynamicCommentReportDialog.getBaseNode(dialog)
            )
        )
    }
    
    override fun onFailure(e: Throwable?, result: RequestError.Detail?) {
    }
    
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
