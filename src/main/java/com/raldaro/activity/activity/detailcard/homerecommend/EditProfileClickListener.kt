/*
 * On click, opens the edit-profile route with checked set to false and from set to "1". It then
 * records a click event using the parameters CardNextCallback supplied.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import app.route.params.RouteParams
import com.business.navigation.Router

internal class EditProfileClickListener(private val eventParams: EventBuilder) : View.OnClickListener {
    override fun onClick(view: View) {
        val params: RouteParams = RouteParams("/RouterPathConstants/EditProfileActivity")
        params.checked = false
        params.from = "1"
        Router.navigate(params)
        Analytics.getInstance().trackClick("7011", eventParams)
    }
}
