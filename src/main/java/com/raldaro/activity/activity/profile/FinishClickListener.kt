/*
 * Finishes the given AddInfoToSecondPageActivity whenever the attached view is clicked.
 */
package com.raldaro.activity.activity.profile

import android.view.View

internal class FinishClickListener(
    private val activity: AddInfoToSecondPageActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
