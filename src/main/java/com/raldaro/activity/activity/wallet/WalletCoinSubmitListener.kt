/*
 * Starts a charge on the wallet screen only when selectedGoodId is non-zero; a zero id means no
 * good is selected and only shows a toast.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import app.util.ToastUtils

class WalletCoinSubmitListener(private val activity: MyWalletCoinActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.selectedGoodId == 0) {
            ToastUtils.showToast("未选中")
        } else {
            activity.submitCharge()
        }
    }
}
