/*
 * Alternate click target that selects pay type 2 on the charge dialog.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class ChargeDialogOption2AltListener(private val dialog: DuCoinChargeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.selectPayType(2)
    }
}
