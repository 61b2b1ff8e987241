/*
 * Checks the current user's profile while publishing is open. Any status other than 10 shows a
 * toast asking the user to wait for profile review, then closes the publish screen.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.ToastUtils as ToastUtil
import com.raldaro.activity.network.response.UserMyResponse

class PublishUserCheckCallback internal constructor(private val activity: PublishDynamicActivity) : ResponseCallback<UserMyResponse> {

    override fun onSuccess(response: UserMyResponse) {
        if (response.data.status != 10) {
            ToastUtil.showToast("请等待资料审核通过!")
            activity.finish()
        }
    }

    override fun getResponseType(): Class<UserMyResponse> {
        return UserMyResponse::class.java
    }

    /**
     * A failed check is ignored, so the publish screen stays open.
     */
    override fun onFailure(throwable: Throwable, errorData: RequestSender.ApiResult) {}
}
