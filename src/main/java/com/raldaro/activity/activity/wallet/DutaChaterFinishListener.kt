/*
 * Finishes DutaChaterActivity when the view it is attached to is clicked.
 */
package com.raldaro.activity.activity.wallet

import android.view.View

class DutaChaterFinishListener(private val activity: DutaChaterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
