/*
 * Adapts a lambda to ResponseCallback: getResponseType names the class the response is read as,
 * and every success, even with a null response, goes to the lambda. Failures never reach the
 * lambda.
 */
package com.raldaro.activity.pay

import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import com.raldaro.activity.network.response.UserPermissionDialogResponse

class PermissionCallback(private val onSuccessCallback: (UserPermissionDialogResponse?) -> Unit) :
    ResponseCallback<UserPermissionDialogResponse> {
    override fun getResponseType(): Class<UserPermissionDialogResponse> {
        return UserPermissionDialogResponse::class.java
    }

    override fun onSuccess(response: UserPermissionDialogResponse?) {
        this.onSuccessCallback.invoke(response)
    }

    override fun onFailure(e: Throwable?, apiResult: ApiResult?) {
        // Failures are ignored.
    }

}
