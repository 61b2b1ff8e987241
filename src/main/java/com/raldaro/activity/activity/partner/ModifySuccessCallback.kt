/*
 * Handles the reply to a modify request: success shows a "modified" toast and finishes the
 * activity held by the EditPartnerSaveListener, while a failure leaves the screen open and silent.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.BaseResponse
import app.util.ToastUtils
import app.network.ResponseCallback
import network.callback.RequestSender

internal class ModifySuccessCallback(private val target: EditPartnerSaveListener) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse?) {
        ToastUtils.showToast("修改成功")
        target.activity.finish()
    }

    override fun onFailure(e: Throwable?, errorParams: RequestSender.ApiResult?) {
    }
}
