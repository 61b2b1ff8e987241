/*
 * After a successful report, shows a toast, sends a CountEvent through the dialog and dismisses
 * it, allowing state loss. Failures are ignored and the dialog stays open.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import app.util.ToastUtils
import com.raldaro.activity.network.response.BaseResponse
import network.callback.RequestSender

class ReportResponseCallback(
    private val dialog: ReportDynamicDialog,
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(t: BaseResponse?) {
        ToastUtils.showToast("举报成功")
        dialog.sendEvent(CountEvent())
        dialog.dismissAllowingStateLoss()
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onFailure(t: Throwable?, errorInfo: RequestSender.ApiResult?) {}
}
