/*
 * Handles the reply after a partner post is submitted from the submit click listener. A permission
 * with iconType 101 opens the coin charge dialog instead. Otherwise the permission helper checks
 * the reply, and only when it returns true does a toast confirm publishing and the publish
 * activity finish.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.PermissionHelper
import app.util.ToastUtils
import network.callback.RequestSender

internal class PublishPermissionCallback internal constructor(private val activity: PublishPartnerSubmitClickListener) : ResponseCallback<UserDetailResponse>  {

    override fun getResponseType(): Class<UserDetailResponse> {
        return UserDetailResponse::class.java
    }

    override fun onSuccess(t: UserDetailResponse) {
        val permission = t.data.permission
        if (permission != null) {
            // For iconType 101 the dialog's last argument is true only when contents has exactly
            // two entries, so two gives true and three gives false.
            if (permission.iconType == 101) {
                val drawable = if (permission.contents.size == 2) {
                    true
                } else {
                    false
                }
                DuCoinChargeDialog.show(activity.activity.supportFragmentManager, false, drawable)
                // Returning here skips the permission check, so the publish activity is not
                // finished.
                return
            }
        }
        // Passes 0 and an empty name where the list's join flow passes the owner's uid and
        // nickname.
        if (PermissionHelper.getInstance().checkAndShowPermissionDialog(activity.activity, t.data.permission, 0, "")) {
            ToastUtils.showToast("发布成功")
            activity.activity.finish()
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
