/*
 * Screen for exchanging coins for cash. initData sets the title bar, requests the account index,
 * and wires the exchange button. The index callback shows the withdrawable amount and caps the
 * input. The button label echoes the entered amount, and convertCoin sends the exchange request,
 * passing the amount to its callback as well.
 */
package com.raldaro.activity.activity.wallet

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.OnTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.AccountIndexRequest
import com.raldaro.activity.network.reqeust.CoinConvertRequest
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/MyWalletCoinChangeActivity")
class MyWalletCoinChangeActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_coin_change

    override fun isImmersive() = true

    override fun initData() {
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow,WalletCoinChangeFinishListener(this))
        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("兑换现金")
        loadAccountIndex()
        findViewById<ImageView>(R.id.iv_change)!!.setOnClickListener(CoinExchangeSubmitListener(this))
    }

    /**
     * Internal so that other classes in this package can request fresh account figures.
     */
    internal fun loadAccountIndex() {
        sendRequest(AccountIndexRequest(), AccountIndexCallback(this))
    }

    /**
     * Bound through ButterKnife to text changes in the amount field.
     */
    @OnTextChanged(R.id.edit)
    fun onTextChange() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit)!!.text.toString())) {
            findViewById<TextView>(R.id.tv_change)!!.text = "兑换"
        } else {
            // For example, input 12.5 gives the label "¥  12.5  兑换", while an empty field puts
            // back the plain "兑换".
            findViewById<TextView>(R.id.tv_change)!!.text = "¥  ${findViewById<EditText>(R.id.edit)!!.text}  " +
                    "兑换"
        }
    }

    internal fun convertCoin(coin: Double) {
        val request = CoinConvertRequest()
        request.coin = coin
        // The amount also goes to CoinExchangeCallback, so the reply handler has it without
        // reading the field again.
        sendRequest(request, CoinExchangeCallback(this,coin))
    }
}
