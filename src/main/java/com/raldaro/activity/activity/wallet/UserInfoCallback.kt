/*
 * Writes the user's coin balance into the charge dialog's tvCoin view when the user info reply
 * arrives.
 */
package com.raldaro.activity.activity.wallet

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.UserMyResponse

class UserInfoCallback(private val dialog: DuCoinChargeDialog) : ResponseCallback<UserMyResponse> {
    override fun onSuccess(data: UserMyResponse) {
        dialog.tvCoin.text = data.data.coin.toDouble().toString()
    }

    override fun getResponseType(): Class<UserMyResponse> {
        return UserMyResponse::class.java
    }

    override fun onFailure(throwable: Throwable, error: RequestSender.ApiResult) {
    }
}
