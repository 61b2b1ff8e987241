/*
 * Finishes the held MyPartnerActivity on every click of the bound view, with no confirmation step.
 */
package com.raldaro.activity.activity.partner

import android.view.View

internal class MyPartnerBackClickListener(activity: MyPartnerActivity) : View.OnClickListener {
    private val activity: MyPartnerActivity = activity
    override fun onClick(v: View?) {
        this.activity.finish()
    }
}
