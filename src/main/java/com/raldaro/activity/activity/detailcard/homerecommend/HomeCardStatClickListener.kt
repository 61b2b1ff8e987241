/*
 * On click, records click event 1416 and then hands the click to the fragment's onCardStatClick.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.core.analytics.Analytics

internal class HomeCardStatClickListener(private val fragment: HomeCardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.getInstance().trackClick("1416")
        fragment.onCardStatClick()
    }
}
