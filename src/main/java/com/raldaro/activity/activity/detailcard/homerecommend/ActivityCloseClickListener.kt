/*
 * Finishes the given LikeOrDisKLikeActivity when the attached view is clicked.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View

internal class ActivityCloseClickListener(private val activity: LikeOrDisKLikeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
