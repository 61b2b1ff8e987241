/*
 * Opens a detail screen for a user from the like list, passing the user's id as nameParam and from
 * set to "1".
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.LikeOrDisLikeResponse
import com.raldaro.activity.utils.UserSessionManager

internal class UserDetailClickListener(private val userInfo: LikeOrDisLikeResponse.Data.UserInfo) : View.OnClickListener {
    override fun onClick(view: View) {
        // When the session's isMaleValue returns true for this user's sex, the female detail route
        // is chosen. Otherwise the male detail route is used.
        val params: RouteParams = if (UserSessionManager.getInstance().isMaleValue(userInfo.sex)) {
            RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
        } else {
            RouteParams("/RouterPathConstants/UserMaleDetailActivity")
        }
        params.nameParam = userInfo.id
        params.from = "1"
        Router.navigate(params)
    }
}
