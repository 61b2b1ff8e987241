/*
 * Handles the login response for step one of registration: on success inside a PerfectInfoActivity
 * it moves to the next step and records the sex from the fragment's completeRequest.
 */
package com.raldaro.activity.activity.profile

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.LoginResponse
import com.raldaro.activity.utils.UserSessionManager

class LoginSuccessCallback internal constructor(
    private val fragment: RegisterStep1Fragment
) : ResponseCallback<LoginResponse> {
    override fun onSuccess(response: LoginResponse?) {
        // Hosts other than PerfectInfoActivity get no action.
        if (fragment.activity is PerfectInfoActivity) {
            (fragment.activity as PerfectInfoActivity).next()
            // 登录成功后记录用户性别
            UserSessionManager.getInstance().setSex(fragment.completeRequest.sex)
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

    /**
     * Tells the callback to parse the body as LoginResponse.
     */
    override fun getResponseType(): Class<LoginResponse> {
        return LoginResponse::class.java
    }

}
