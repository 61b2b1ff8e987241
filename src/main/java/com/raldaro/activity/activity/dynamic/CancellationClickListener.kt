/*
 * A stateless singleton click listener that, on any click, asks Router to open the cancellation
 * screen route.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal object CancellationClickListener :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Router.navigate(
            RouteParams("/RouterPathConstants/CancellationActivity")
        )
    }
}
