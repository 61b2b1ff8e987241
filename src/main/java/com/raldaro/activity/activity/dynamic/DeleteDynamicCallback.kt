/*
 * Handles the reply to a delete request made from the report dialog: on success it shows a toast,
 * sends a CountEvent through the dialog, then dismisses it; a failure does nothing and the dialog
 * stays open.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import app.util.ToastUtils
import com.raldaro.activity.network.response.BaseResponse
import network.callback.RequestSender

/**
 * 删除动态回调: 通知列表/详情刷新并关闭弹窗
 */
class DeleteDynamicCallback(
    private val dialog: ReportDynamicDialog,
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(t: BaseResponse?) {
        ToastUtils.showToast("删除成功")
        dialog.sendEvent(CountEvent())
        dialog.dismissAllowingStateLoss()
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onFailure(t: Throwable?, errorInfo: RequestSender.ApiResult?) {}
}
