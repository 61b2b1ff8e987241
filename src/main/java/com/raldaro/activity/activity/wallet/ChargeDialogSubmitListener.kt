/*
 * Submits payment from the charge dialog; a coinCount of 0 counts as nothing selected and only
 * shows a toast.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import app.util.ToastUtils

class ChargeDialogSubmitListener(private val dialog: DuCoinChargeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.coinCount == 0) {
            ToastUtils.showToast("未选中")
        } else {
            dialog.invokePay()
        }
    }
}
