/*
 * Finishes the held UserAllVideoActivity whenever the attached view is clicked.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View

internal class VideoCloseClickListener(private val activity: UserAllVideoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
