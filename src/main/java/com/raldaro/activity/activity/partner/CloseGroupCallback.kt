package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.BaseResponse
import app.util.ToastUtil
import app.network.ResponseCallback
import network.callback.RequestSender

class CloseGroupCallback(private val owner: CloseGroupDialogListener) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse?) {
        ToastUtil.show("已关闭")
        owner.activity.activity.finish()
    }

    override fun onFailure(e: Throwable?, errorParams: RequestSender.ApiResult?) {
    }
}
