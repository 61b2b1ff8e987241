/*
 * A shared, stateless handler that opens the user photo screen with intParam1 set to 1, whichever
 * view was clicked.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object PhotoClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = RouteParams("/RouterPathConstants/UserPhotoActivity")
        activity.intParam1 = 1
        Router.navigate(activity)
    }
}
