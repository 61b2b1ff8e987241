/*
 * Calls the task dialog's startSign whenever the attached view is clicked.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View

internal class MakeTaskDialogActionListener(val dialog: MakeTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.startSign()
    }

}
