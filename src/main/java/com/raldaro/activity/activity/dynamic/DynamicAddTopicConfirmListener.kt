/*
 * On click, passes the dialog's selected data to its completion callback and then closes the
 * dialog.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

class DynamicAddTopicConfirmListener(private val dialog: DynamicAddTopicDialog) : View.OnClickListener {
	override fun onClick(v: View?) {
		// The callback runs before dismissal, so it still sees the dialog's current selection.
		dialog.completeCallback.invoke(dialog.selectedData)
		dialog.dismissAllowingStateLoss()
	}
}
