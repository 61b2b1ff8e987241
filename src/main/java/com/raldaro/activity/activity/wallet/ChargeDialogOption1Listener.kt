/*
 * Click handler that switches the charge dialog to pay type 1.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class ChargeDialogOption1Listener(private val dialog: DuCoinChargeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.selectPayType(1)
    }
}
