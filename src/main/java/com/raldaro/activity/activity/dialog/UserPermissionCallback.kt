package com.raldaro.activity.activity.dialog

import app.network.ResponseCallback
import base.app.network.error.ApiError
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog
import com.raldaro.activity.network.response.UserPermissionDialogResponse

class UserPermissionCallback(private val dialog: GiftPanelDialog) : ResponseCallback<UserPermissionDialogResponse?> {
    override val responseType: Class<UserPermissionDialogResponse>
        get() = UserPermissionDialogResponse::class.java

    override fun onSuccess(response: UserPermissionDialogResponse?) {
        if (null != GiftPanelDialog.getSendGift(dialog)) {
            if (null != response?.data?.permission && response.data.permission.iconType == 101) {
                DuCoinChargeDialog.show(
                    dialog.childFragmentManager,
                    false,
                    response.data.permission.contents.size == 2
                )
            } else {
                GiftPanelDialog.getOnSendSucc(dialog).invoke(
                    GiftPanelDialog.getCurrentGift(dialog).banner_url,
                    "送出了" + GiftPanelDialog.getQuantity(dialog) + "个 “" + GiftPanelDialog.getCurrentGift(dialog).gift_name + "” "
                )
                dialog.dismiss()
            }
        }
    }

    override fun onFailure(throwable: Throwable?, apiResult: ApiError.ApiResult?) {}
}
