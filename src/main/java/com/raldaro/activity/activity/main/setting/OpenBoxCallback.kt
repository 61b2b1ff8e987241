/*
 * Handles the open-box response for the reward dialog. When data is present, it sets the reward
 * text, hides step one, shows the gif layout and posts msgOpenBox with no delay.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.openBoxResponse

internal class OpenBoxCallback(private val listener: OpenBoxClickListener) : ResponseCallback<openBoxResponse> {
    override fun onSuccess(response: openBoxResponse?) {
        // A null response or missing data leaves the dialog unchanged, and failures are ignored as
        // well.
        response?.data?.run {
            listener.dialog.setRewardText(this.number)
            listener.dialog.step1Layout.visibility = View.INVISIBLE
            listener.dialog.gifLayout.visibility = View.VISIBLE
            listener.dialog.sendMessageDelay(listener.dialog.msgOpenBox, 0)
        }
    }

    override fun getResponseType(): Class<openBoxResponse> {
        return openBoxResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, request: RequestSender.ApiResult?) {

    }
}
