/*
 * Closes the held suggestion activity by calling finish whenever the attached view is clicked.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View

internal class ActivityFinishClickListener(private val activity: HomeNewPersonASuggestActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
