/*
 * Opens the URL viewer for one tapped group image by copying the ImageList at position into a
 * single ItemData with file_type 1, so the viewer gets only that image and not the rest of list.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.raldaro.activity.activity.partner.response.GroupListResponse
import com.raldaro.activity.network.response.AlumListResponse
import app.route.params.RouteParams
import com.business.navigation.Router

internal class GroupImageClickListener(private val position: Int, private val list: List<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val imgList: MutableList<AlumListResponse.ItemData> = ArrayList()
        // The cast throws ClassCastException if list holds anything but ImageList entries; for
        // example, position 2 in a three-image list shows only the third image.
        val item = (list[position] as GroupListResponse.Data.MyList.ImageList)
        val data = AlumListResponse.ItemData()
        data.url = item.url
        data.file_type = 1
        imgList.add(data)
        Router.navigate(RouteParams("/RouterPathConstants/UrlViewerActivity").apply {
            listData = AlumListResponse.toUrlData(imgList)
            checked = false
        })
    }
}
