/*
 * Click handler that logs a click event, routes to the cancellation activity path, and then closes
 * its owning dialog with state loss allowed.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import app.route.params.RouteParams
import app.core.analytics.Analytics
import com.business.navigation.Router

internal class CancellationClickListener3(private val dialog: logoffgetChatDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.getInstance().trackClick("7008")
        Router.navigate(
            RouteParams(
                "/RouterPathConstants/CancellationActivity",
            )
        )
        dialog.dismissAllowingStateLoss()
    }
}
