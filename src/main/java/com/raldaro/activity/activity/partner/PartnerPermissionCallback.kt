/*
 * After a user-detail reply for a join action, reloads the partner detail screen and asks
 * PermissionHelper to show whatever permission dialog the returned permission calls for; a failure
 * is ignored.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.PermissionHelper
import network.callback.RequestSender

internal class PartnerPermissionCallback(private val activity: JoinGroupClickListener) :
    ResponseCallback<UserDetailResponse> {
    override fun onSuccess(response: UserDetailResponse?) {
        PartnerDetailActivity.reload(activity.activity)
        PermissionHelper.getInstance()
            .checkAndShowPermissionDialog(activity.activity, response?.data?.permission, 0, " ")
    }

    override fun getResponseType(): Class<UserDetailResponse> {
        return UserDetailResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
    }
}
