/*
 * On click, runs the dialog's onSend callback if one is set, then closes the dialog in every case,
 * even after its state was saved.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class ActiviteWxConfirmClickListener(private val dialog: ActiviteWxDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ActiviteWxDialog.peekOnSend(dialog) != null) {
            ActiviteWxDialog.requireOnSend(dialog).invoke()
        }
        dialog.dismissAllowingStateLoss()
    }
}
