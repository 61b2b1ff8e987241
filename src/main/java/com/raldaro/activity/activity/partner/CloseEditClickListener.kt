/*
 * Closes the edit partner screen when the bound view is clicked.
 */
package com.raldaro.activity.activity.partner

import android.view.View

internal class CloseEditClickListener(val activity: EditPartnerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
