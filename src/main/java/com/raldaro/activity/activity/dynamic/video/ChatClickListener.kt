/*
 * Logs a click event with position 3, then opens the detail screen of the post author held in the
 * constructor's response.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View
import app.route.params.RouteParams
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.business.navigation.Router
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.utils.UserSessionManager

internal class ChatClickListener(
    private val response: BaseDynamicInfoResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val eventBuilder = EventBuilder.create()
        eventBuilder.put("position", "3")
        Analytics.getInstance().trackClick("3710", eventBuilder)
        // isMaleValue on the author's sex value chooses the route: true yields the female detail
        // path, false the male one, and both set nameParam to the uid and from to 11.
        if (UserSessionManager.getInstance().isMaleValue(response.sex)) {
            Router.navigate(
                RouteParams("/RouterPathConstants/UserFemaleDetailActivity").apply {
                    nameParam = response.uid
                    from = "11"
                }
            )
        } else Router.navigate(
            RouteParams("/RouterPathConstants/UserMaleDetailActivity").apply {
                nameParam = response.uid
                from = "11"
            }
        )
    }

}
