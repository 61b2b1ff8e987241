/*
 * Handles the reply to a comment report: on success it shows a toast and posts a
 * DeleteCommentEvent built from the dialog's comment id and node, then closes the dialog, while a
 * failure does nothing.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.ToastUtils
import com.raldaro.activity.network.response.BaseResponse

class DynamicCommentReportCallback internal constructor(private val reportDialog: DynamicCommentReportDialog) :
    ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse?) {
        ToastUtils.showToast("举报成功")
        reportDialog.sendEvent(DeleteCommentEvent(DynamicCommentReportDialog.getCommentId(reportDialog), DynamicCommentReportDialog.getBaseNode(reportDialog)))
        // Dismissing last, with state loss allowed, avoids the exception a plain dismiss throws
        // once the host has saved its state.
        reportDialog.dismissAllowingStateLoss()
    }

    override fun onFailure(e: Throwable?, apiResult: RequestSender.ApiResult?) {}

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
