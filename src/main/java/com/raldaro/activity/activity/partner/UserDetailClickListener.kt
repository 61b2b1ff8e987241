/*
 * Opens the detail page for the user held in a GroupDetailResponse.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import com.raldaro.activity.utils.UserSessionManager

class UserDetailClickListener(private val response: GroupDetailResponse)
    : View.OnClickListener {
    override fun onClick(v: View) {
        val params: RouteParams
        // The route depends on the session's isMaleValue check of that user's sex: true opens the
        // female detail route, and false opens the male one.
        if (UserSessionManager.getInstance().isMaleValue(response.data.user_info.sex)) {
            params = RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
        } else {
            params = RouteParams("/RouterPathConstants/UserMaleDetailActivity")
        }
        // The user's uid is passed as nameParam, together with the from value "16".
        params.nameParam = response.data.user_info.uid
        params.from = "16"
        Router.navigate(params)
    }
}
