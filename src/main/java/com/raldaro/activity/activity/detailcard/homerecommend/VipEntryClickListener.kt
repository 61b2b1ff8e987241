/*
 * On click, records click event 1417 and then opens the VipNew route through the router, with from
 * set to "4".
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.core.analytics.Analytics
import app.route.params.RouteParams
import com.business.navigation.Router

internal object VipEntryClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.getInstance().trackClick("1417")
        val params: RouteParams = RouteParams("/RouterPathConstants/VipNewActivity")
        params.from = "4"
        Router.navigate(params)
    }
}
