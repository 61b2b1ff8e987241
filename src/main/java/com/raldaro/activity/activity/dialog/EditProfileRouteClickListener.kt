/*
 * A single shared click listener that routes to the edit-profile screen with checked cleared, then
 * logs click 7011 with position 2.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import app.route.params.RouteParams
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.business.navigation.Router

internal object EditProfileRouteClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val params = RouteParams("/RouterPathConstants/EditProfileActivity")
        params.checked = false
        // Navigation is requested before the analytics event is built and sent.
        Router.navigate(params)
        val event = EventBuilder.create().put("position", "2")
        Analytics.getInstance().trackClick("7011", event)
    }
}
