/*
 * Closes the MakeTaskTwoResultDialog with a plain dismiss when the view is clicked.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View

internal class TaskTwoResultDismissListener(private val dialog: MakeTaskTwoResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
