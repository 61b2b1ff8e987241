/*
 * A shared, stateless click handler that routes to the profile editing screen with its checked
 * flag set to false.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object EditProfileClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = RouteParams("/RouterPathConstants/EditProfileActivity")
        activity.checked = false
        Router.navigate(activity)
    }
}
