/*
 * A stateless click handler that navigates to the main activity route with nameParam set to 1,
 * then records analytics click 7006.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import app.route.params.RouteParams
import app.core.analytics.Analytics
import com.business.navigation.Router

internal object MainNavListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = RouteParams("/RouterPathConstants/MainActivity")
        params.nameParam = 1
        Router.navigate(params)
        Analytics.getInstance().trackClick("7006")
    }
}
