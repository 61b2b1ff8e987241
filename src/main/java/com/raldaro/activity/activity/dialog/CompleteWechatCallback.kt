/*
 * Handles the response to the WeChat completion request sent by WeChatSubmitClickListener: on
 * success it reports true through the dialog's nullable result callback, then dismisses the
 * dialog.
 */
package com.raldaro.activity.activity.dialog

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.BaseResponse

class CompleteWechatCallback internal constructor(internal val owner: WeChatSubmitClickListener) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse) {
        owner.dialog.result?.invoke(true)
        owner.dialog.dismissAllowingStateLoss()
    }

    override fun onFailure(throwable: Throwable?, apiResult: RequestSender.ApiResult?) {

    }

}
