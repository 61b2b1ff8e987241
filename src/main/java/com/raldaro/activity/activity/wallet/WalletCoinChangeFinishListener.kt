/*
 * Finishes the coin change activity when the view it is set on is clicked.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class WalletCoinChangeFinishListener(private val activity: MyWalletCoinChangeActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
