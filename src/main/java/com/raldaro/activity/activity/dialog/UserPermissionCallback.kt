/*
 * Handles the permission check result for a gift send. When the panel has a send callback, a
 * permission with icon type 101 opens the coin charge dialog. Any other result reports the current
 * gift's banner and a message built from the quantity and gift name, then closes the panel.
 * Failures are ignored.
 */
package com.raldaro.activity.activity.dialog

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog
import com.raldaro.activity.network.response.UserPermissionDialogResponse

class UserPermissionCallback(private val dialog: GiftPanelDialog) : ResponseCallback<UserPermissionDialogResponse> {
    override fun getResponseType(): Class<UserPermissionDialogResponse> {
        return UserPermissionDialogResponse::class.java
    }

    override fun onSuccess(response: UserPermissionDialogResponse?) {
        if (dialog.hasSendCallback) {
            if (null != response?.data?.permission && response.data.permission.iconType == 101) {
                // The last argument is true only when the permission holds exactly two content
                // entries.
                DuCoinChargeDialog.show(
                    dialog.childFragmentManager,
                    false,
                    response.data.permission.contents.size == 2
                )
            } else {
                // A null response, data or permission also takes this branch.
                dialog.onSendSucc.invoke(
                    dialog.currentGift.banner_url,
                    "送出了" + dialog.quantity + "个 “" + dialog.currentGift.gift_name + "” "
                )
                dialog.dismiss()
            }
        }
    }

    override fun onFailure(throwable: Throwable?, apiResult: RequestSender.ApiResult?) {}
}
