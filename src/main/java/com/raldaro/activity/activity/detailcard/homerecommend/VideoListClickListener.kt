/*
 * Opens the screen that lists all of a user's videos, handing over the video list as route data.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal class VideoListClickListener(private val videos: List<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        val params: RouteParams = RouteParams("/RouterPathConstants/UserAllVideoActivity")
        // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
        params.listData = videos as ArrayList<*>
        Router.navigate(params)
    }
}
