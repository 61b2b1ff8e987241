/*
 * Single shared click handler that opens the all-topics screen through the router, whatever view
 * was clicked.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object AllDynamicTopicClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        Router.navigate(RouteParams("/RouterPathConstants/AllDynamicTopicActivity"))
    }
}
