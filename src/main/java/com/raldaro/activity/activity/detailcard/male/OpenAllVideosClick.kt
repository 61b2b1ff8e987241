/*
 * Opens the all-videos route, carrying the given items as its list data.
 */
package com.raldaro.activity.activity.detailcard.male

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal class OpenAllVideosClick(private val items: List<*>?) : View.OnClickListener {
    override fun onClick(v: View) {
        val params = RouteParams("/RouterPathConstants/UserAllVideoActivity")
        // A non-null list must be an ArrayList or this cast throws; null is passed on as is.
        params.listData = items as ArrayList<*>?
        Router.navigate(params)
    }
}
