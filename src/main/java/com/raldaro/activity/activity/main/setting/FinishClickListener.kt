/*
 * Closes the task activity when the attached view is clicked.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View

internal class FinishClickListener(private val activity: MakeTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
