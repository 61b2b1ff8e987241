/*
 * Sets the dialog's logoffConfirmed flag from the check response; failures leave the flag
 * untouched.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import com.raldaro.activity.network.response.checkBoxResponse
import network.callback.RequestSender

internal class LogoffCheckCallback(
    private val dialog: LogoffDialog,
) : ResponseCallback<checkBoxResponse> {
    override fun onSuccess(t: checkBoxResponse?) {
        t?.let {
            val status = it.data.status
            // Only status 1 or 2 gives true; any other value, such as 0, gives false, and a null
            // response changes nothing.
            dialog.logoffConfirmed = (status == 1 || status == 2)
        }
    }

    override fun getResponseType(): Class<checkBoxResponse> {
        return checkBoxResponse::class.java
    }

    override fun onFailure(t: Throwable?, errorInfo: RequestSender.ApiResult?) {}
}
