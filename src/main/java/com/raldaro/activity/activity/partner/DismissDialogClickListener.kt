/*
 * Closes the report dialog on click, allowing state loss so that dismissing after state is saved
 * does not throw.
 */
package com.raldaro.activity.activity.partner

import android.view.View

class DismissDialogClickListener(private val dialog: ReportPartnerDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }

}
