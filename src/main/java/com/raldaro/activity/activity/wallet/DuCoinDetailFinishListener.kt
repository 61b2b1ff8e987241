/*
 * Closes the coin detail activity when the bound view is clicked.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class DuCoinDetailFinishListener(private val activity: MyDuCoinDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
