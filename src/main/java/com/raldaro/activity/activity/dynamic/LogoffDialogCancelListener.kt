/*
 * Closes the logoff dialog when cancel is clicked, even if its state was already saved.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

class LogoffDialogCancelListener(private val dialog: LogoffDialog) : View.OnClickListener {
	override fun onClick(v: View?) {
		dialog.dismissAllowingStateLoss()
	}
}
