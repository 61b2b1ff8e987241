/*
 * Reads the amount typed into the edit field and passes it to convertCoin only when it parses as a
 * positive number.
 */
package com.raldaro.activity.activity.wallet

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.util.ToastUtils
import com.raldaro.activity.R

class CoinExchangeSubmitListener(private val activity: MyWalletCoinChangeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val edit = activity.findViewById<EditText>(R.id.edit)!!
        val text = edit.text.toString()
        val amount = text.toDoubleOrNull()
        // For example, "abc" parses to null, "0" and "-3" fail the positive check, and "2.5" goes
        // on as 2.5.
        if (TextUtils.isEmpty(text) || amount == null || amount <= 0) {
            ToastUtils.showToast("请输入正确金额")
        } else {
            activity.convertCoin(amount)
        }
    }
}
