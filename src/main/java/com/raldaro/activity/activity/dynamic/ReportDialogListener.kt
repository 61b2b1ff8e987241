/*
 * Dialog action callback where confirming asks the report dialog to delete the item and closing
 * does nothing.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.activity.dialog.CommonDialog

class ReportDialogListener internal constructor(private val dialog: ReportDynamicDialog) : CommonDialog.ActionCallback {

    override fun next() {
        dialog.requestDeleteDynamic()
    }

    override fun close() = Unit
}
