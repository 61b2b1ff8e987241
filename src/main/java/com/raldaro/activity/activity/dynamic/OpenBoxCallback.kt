/*
 * Handles the open-box response through a DynamicBoxHandler's dialog. Non-null data updates the
 * chat count, posts a placeholder event and queues message 0x22 with no delay. A null response or
 * null data does nothing, and failure restores the tip text 开启盲盒.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.openBoxResponse

class OpenBoxCallback internal constructor(private val handler: DynamicBoxHandler): ResponseCallback<openBoxResponse> {
    override fun getResponseType() = openBoxResponse::class.java

    override fun onSuccess(p0: openBoxResponse?) {
        p0?.data?.let {
            DynamicGifBoxDialog.updateChatCount(handler.dialog, it.number)
            handler.dialog.sendEvent(DynamicPlaceholderData())
            handler.dialog.sendMessageDelay(0x22, 0L)
        }
    }

    override fun onFailure(p0: Throwable?, p1: RequestSender.ApiResult?) {
        DynamicGifBoxDialog.getTvTips(handler.dialog).text = "开启盲盒"
    }
}
