/*
 * Logs each like tap and asks the fragment to show the like drawable, at most once while an action
 * is pending.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.R

internal class LikeClickListener(private val fragment: HomeCardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.getInstance().trackClick("1413")
        if (fragment.isActionPending) return
        // Setting the shared flag before showAction stops further like or dislike taps on this
        // fragment from starting a second action.
        fragment.isActionPending = true
        fragment.showAction(R.drawable.ic_home_ax)
    }
}
