/*
 * Closes the held PartnerMyDetailActivity on every click of the bound view, with no other checks.
 */
package com.raldaro.activity.activity.partner

import android.view.View

internal class FinishClickListener(activity: PartnerMyDetailActivity) : View.OnClickListener {

    private val activity: PartnerMyDetailActivity = activity

    override fun onClick(v: View?) {
        this.activity.finish()
    }
}
