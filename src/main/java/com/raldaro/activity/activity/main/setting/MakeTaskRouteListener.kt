/*
 * A stateless singleton click handler that builds a fresh route to the task activity path and
 * navigates there on each click.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object MakeTaskRouteListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = RouteParams("/RouterPathConstants/MakeTaskActivity")
        Router.navigate(params)
    }
}
