/*
 * Click handler that switches the charge dialog to pay type 3.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class ChargeDialogOption3Listener(private val dialog: DuCoinChargeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.selectPayType(3)
    }
}
