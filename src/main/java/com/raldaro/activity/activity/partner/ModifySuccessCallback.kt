package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.BaseResponse
import app.util.ToastUtil
import app.network.ResponseCallback
import network.callback.RequestSender

class ModifySuccessCallback(private val target: EditPartnerSaveListener) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse?) {
        ToastUtil.show("修改成功")
        target.activity.finish()
    }

    override fun onFailure(e: Throwable?, errorParams: RequestSender.ApiResult?) {
    }
}
