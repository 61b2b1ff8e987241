/*
 * On a successful report reply, shows a success toast and closes the dialog with
 * dismissAllowingStateLoss, which does not throw if its state is already saved; a failure leaves
 * the dialog open.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.BaseResponse
import app.util.ToastUtils
import app.network.ResponseCallback
import network.callback.RequestSender

class ReportSuccessCallback(private val dialog: ReportPartnerDialog) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse?) {
        ToastUtils.showToast("举报成功")
        this.dialog.dismissAllowingStateLoss()
    }

    override fun onFailure(e: Throwable?, errorParams: RequestSender.ApiResult?) {
    }
}
