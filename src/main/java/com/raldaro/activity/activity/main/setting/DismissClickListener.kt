/*
 * Click handler that closes the given task result dialog on any click.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View

internal class DismissClickListener(private val dialog: MakeTaskResultDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
