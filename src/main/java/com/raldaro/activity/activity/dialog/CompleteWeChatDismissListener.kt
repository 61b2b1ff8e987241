/*
 * Closes the CompleteWeChatDialog on click, even after its state has been saved.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class CompleteWeChatDismissListener(private val dialog: CompleteWeChatDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
