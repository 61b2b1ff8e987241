/*
 * Closes the owning ActiviteWxDialog on click, even after its state has been saved.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class ActiviteWxCancelListener(private val dialog: ActiviteWxDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
