/*
 * Opens the publish partner screen through the router whenever the bound view is clicked.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object PublishPartnerClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.navigate(RouteParams("/RouterPathConstants/PublishPartnerActivity"))
    }
}
