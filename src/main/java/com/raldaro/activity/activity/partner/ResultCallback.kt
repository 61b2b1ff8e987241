package com.raldaro.activity.activity.partner

import android.app.Activity
import app.network.ResponseCallback
import network.callback.RequestSender
import java.lang.reflect.ParameterizedType

/** A refused or failed request: the server's code and message (ResponseHandler has shown the message already). */
class ApiException(val code: Int, message: String?) : Exception(message)

/** A request's callback for the partner screens: the reply type is the subclass's type argument. */
abstract class ResultCallback<T>(val activity: Activity?) : ResponseCallback<T> {
    open fun onError(exception: ApiException) {
    }

    override fun onSuccess(body: T) {
    }

    override fun onFailure(throwable: Throwable?, result: RequestSender.ApiResult?) {
        onError(ApiException(result?.code ?: -1, result?.stackTrace ?: throwable?.message))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getResponseType(): Class<T> {
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
    }
}
