/*
 * Closes the BeautyPackDialog on click, even after its state has been saved.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.View

internal class BeautyPackDismissListener(private val dialog: BeautyPackDialog, private val loadingDialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
