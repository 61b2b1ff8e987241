/*
 * On success it shows a toast and sends a DeleteCommentEvent. The event carries the comment id and
 * base node read back from the dialog it was built with.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.ToastUtils
import com.raldaro.activity.network.response.BaseResponse

/**
 * 评论删除请求回调
 */
class DynamicCommentDeleteCallback internal constructor(
    private val dialog: DynamicCommentReportDialog
) : ResponseCallback<BaseResponse> {
    
    override fun onSuccess(response: BaseResponse) {
        ToastUtils.showToast("删除成功")
        dialog.sendEvent(
            DeleteCommentEvent(
                DynamicCommentReportDialog.getCommentId(dialog),
                DynamicCommentReportDialog.getBaseNode(dialog)
            )
        )
    }
    
    /**
     * On failure nothing happens: no toast, no event, no log.
     */
    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }
    
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
