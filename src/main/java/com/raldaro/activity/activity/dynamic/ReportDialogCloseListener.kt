/*
 * Dismisses the report dialog on click, allowing state loss.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

class ReportDialogCloseListener(val dialog: ReportDynamicDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
