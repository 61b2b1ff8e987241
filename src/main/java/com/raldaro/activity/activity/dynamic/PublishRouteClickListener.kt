/*
 * Opens the publish screen through the router with checked set to false, then dismisses the
 * chooser dialog, allowing state loss.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal class PublishRouteClickListener(private val dialog: PublishDynamicOrPartnerDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        Router.navigate(RouteParams("/RouterPathConstants/PublishDynamicActivity").apply {
            checked = false
        })
        dialog.dismissAllowingStateLoss()
    }
}
