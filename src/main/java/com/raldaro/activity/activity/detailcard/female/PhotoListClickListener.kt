/*
 * On click, routes to the user photo screen path and passes the given album items as the route's
 * list data; a null list is passed through as null.
 */
package com.raldaro.activity.activity.detailcard.female

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.AlumListResponse

class PhotoListClickListener(private val items: List<AlumListResponse.ItemData>?): View.OnClickListener {
    override fun onClick(view: View?) {
        val params = RouteParams("/RouterPathConstants/UserPhotoMainActivity")
        params.listData = items as ArrayList<*>?
        Router.navigate(params)
    }
}
