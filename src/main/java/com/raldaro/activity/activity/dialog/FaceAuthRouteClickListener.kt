/*
 * A single shared click listener that routes to the face-auth screen with nameParam cleared and
 * checked set, logging nothing.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object FaceAuthRouteClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val params = RouteParams("/RouterPathConstants/FaceAuthActivity")
        params.nameParam = false
        params.checked = true
        Router.navigate(params)
    }
}
