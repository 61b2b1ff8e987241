/*
 * Opens the URL viewer for the single url captured at construction, wrapped as one ItemData with
 * file_type 1 and converted by toUrlData before navigating.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.raldaro.activity.network.response.AlumListResponse
import app.route.params.RouteParams
import com.business.navigation.Router

internal class ImageUrlClickListener(private val url: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click builds a fresh list, so repeated taps never pile up entries.
        val list: MutableList<AlumListResponse.ItemData> = ArrayList()
        val data = AlumListResponse.ItemData()
        data.url = url
        data.file_type = 1
        list.add(data)
        Router.navigate(RouteParams("/RouterPathConstants/UrlViewerActivity").apply {
            listData = AlumListResponse.toUrlData(list)
            checked = false
        })
    }
}
