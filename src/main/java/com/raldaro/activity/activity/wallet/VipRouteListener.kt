/*
 * Singleton click handler that opens VipNewActivity through the router by its route path.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

object VipRouteListener : View.OnClickListener  {
    override fun onClick(v: View?) {
        Router.navigate(RouteParams("/RouterPathConstants/VipNewActivity"))
    }
}
