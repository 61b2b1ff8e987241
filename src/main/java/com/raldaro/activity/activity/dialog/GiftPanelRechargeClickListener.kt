/*
 * Opens the coin recharge dialog on top of the gift panel, using the panel's child fragment
 * manager.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog

internal class GiftPanelRechargeClickListener(val dialog: GiftPanelDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        DuCoinChargeDialog.show(dialog.childFragmentManager, true, false)
    }
}
