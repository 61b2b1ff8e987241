/*
 * Response handler for a sign request made from the sign dialog. On success it passes the reward
 * number to the dialog's optional onSign hook and then closes the dialog.
 */
package com.raldaro.activity.activity.main.setting

import app.network.ResponseCallback
import com.raldaro.activity.network.response.TaskSignResponse
import network.callback.RequestSender

class TaskSignCallback2 internal constructor(private val dialog: MakeTaskDialog) : ResponseCallback<TaskSignResponse> {

    /**
     * Failures are ignored and leave the dialog open.
     */
    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<TaskSignResponse> {
        return TaskSignResponse::class.java
    }

    override fun onSuccess(response: TaskSignResponse) {
        // When onSign is unset, no reward is reported, but the dialog still closes.
        if (dialog.onSign != null) {
            dialog.onSign!!.invoke(response.data.reward_num)
        }
        dialog.dismiss()
    }
}
