/*
 * Dismisses the logoffgetChatDialog on click, even if its state was already saved.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View

internal class LogoffDismissListener(private val dialog: logoffgetChatDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
