/*
 * Calls plain dismiss on any android.app.Dialog when the bound view is clicked.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
