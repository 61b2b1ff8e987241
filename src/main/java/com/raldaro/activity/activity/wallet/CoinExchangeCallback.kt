/*
 * Handles the reply to a coin exchange. On success it shows a toast and calls loadAccountIndex, so
 * the activity reloads its balances after the exchange.
 */
package com.raldaro.activity.activity.wallet

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.ToastUtils
import com.raldaro.activity.network.response.BaseResponse

class CoinExchangeCallback(private val activity: MyWalletCoinChangeActivity, private val amount: Double) :
    ResponseCallback<BaseResponse> {
    override fun onSuccess(data: BaseResponse?) {
        ToastUtils.showToast("兑换成功")
        activity.loadAccountIndex()
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
    }
}
