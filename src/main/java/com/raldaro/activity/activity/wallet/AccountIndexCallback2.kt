/*
 * Shows the wallet balances once the account index request succeeds: the available and withdrawn
 * coin amounts from the response are written into two text views of MyWalletCoinActivity.
 */
package com.raldaro.activity.activity.wallet

import android.widget.TextView
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.AccountIndexResponse

class AccountIndexCallback2(private val activity: MyWalletCoinActivity) : ResponseCallback<AccountIndexResponse> {
    override fun onSuccess(data: AccountIndexResponse) {
        // The views are looked up again on each success, and the non-null assertion throws if the
        // layout lacks them.
        val tvAllCoin: TextView = activity.findViewById(R.id.tv_all_coin)!!
        tvAllCoin.text = "${data.data.available_coin}"

        val tvChangeCoin: TextView = activity.findViewById(R.id.tv_change_coin)!!
        tvChangeCoin.text = "${data.data.withdrawn_coin}"
    }

    override fun getResponseType(): Class<AccountIndexResponse> {
        return AccountIndexResponse::class.java
    }

    override fun onFailure(throwable: Throwable, error: RequestSender.ApiResult) {
    }
}
