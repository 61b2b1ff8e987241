/*
 * Click handler that selects pay type 3 on the wallet coin screen.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class WalletCoinTabThreeListener(private val activity: MyWalletCoinActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPayType(3)
    }
}
