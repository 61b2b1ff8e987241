package com.raldaro.activity.activity.wallet

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.util.ToastUtil
import com.raldaro.activity.R2

class CoinExchangeSubmitListener(private val activity: MyWalletCoinChangeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val edit = activity.findViewById<EditText>(R2.Id.edit)
        val text = edit.text.toString()
        val amount = text.toDoubleOrNull()
        if (TextUtils.isEmpty(text) || amount == null || amount <= 0) {
            ToastUtil.show("请输入正确金额")
        } else {
            activity.convertCoinFor(amount)
        }
    }
}
