/*
 * Opens the URL viewer for one album item. It wraps the item in a single-element list, converts
 * that list to URL data, and sets nameParam to 0, which is the only index in the list.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.AlumListResponse

internal class UrlOpenClickListener(private val item: AlumListResponse.ItemData) : View.OnClickListener {

    override fun onClick(v: View?) {
        val allItems = mutableListOf<AlumListResponse.ItemData>()
        allItems.add(item)
        val activity = RouteParams("/RouterPathConstants/UrlViewerActivity")
        activity.listData = AlumListResponse.toUrlData(allItems)
        activity.nameParam = 0
        Router.navigate(activity)
    }
}
