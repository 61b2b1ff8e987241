/*
 * Handles the account-index reply for the coin exchange screen. On success it shows
 * withdrawn_coin, attaches a WithdrawnCoinFillListener holding the reply to the alltixian view,
 * and gives the amount field an AmountInputFilter whose maxAmount is that same value. Failures do
 * nothing.
 */
package com.raldaro.activity.activity.wallet

import android.widget.EditText
import android.widget.TextView
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.AccountIndexResponse

class AccountIndexCallback(val activity: MyWalletCoinChangeActivity) :
    ResponseCallback<AccountIndexResponse> {
    override fun getResponseType() = AccountIndexResponse::class.java

    override fun onFailure(throwable: Throwable, errorData: RequestSender.ApiResult) {
    }

    override fun onSuccess(accountIndexResponse: AccountIndexResponse) {

        activity.findViewById<TextView>(R.id.tv_use_coin)!!.text =
            accountIndexResponse.data.withdrawn_coin.toString()

        activity.findViewById<TextView>(R.id.alltixian)!!.setOnClickListener(
            WithdrawnCoinFillListener(this,accountIndexResponse)

        )

        val filter = AmountInputFilter().apply {
            maxAmount = accountIndexResponse.data.withdrawn_coin
        }

        // Assigning the array replaces every earlier filter on the field, so each reply leaves
        // exactly one filter with the latest cap.
        activity.findViewById<EditText>(R.id.edit)!!.filters = arrayOf(filter)
    }
}
