/*
 * Logs each dislike tap and asks the fragment to show the dislike drawable, at most once while an
 * action is pending.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.R

internal class DislikeClickListener(private val fragment: HomeCardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.getInstance().trackClick("1414")
        // Tracking runs before this check, so ignored repeat taps are still logged.
        if (fragment.isActionPending) return
        fragment.isActionPending = true
        fragment.showAction(R.drawable.ic_home_unlinke)
    }
}
