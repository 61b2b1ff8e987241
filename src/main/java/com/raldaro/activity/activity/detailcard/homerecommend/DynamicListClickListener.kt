/*
 * Click handler that opens the dynamic list route through Router, sending the uid of the
 * BaseDynamicInfoResponse it was built with as the route data.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.BaseDynamicInfoResponse

internal class DynamicListClickListener(private val response: BaseDynamicInfoResponse) : View.OnClickListener {
    override fun onClick(v: View) {
        val routeParams = RouteParams("/RouterPathConstants/MyDynamicListActivity")
        routeParams.data = response.uid
        Router.navigate(routeParams)
    }
}
