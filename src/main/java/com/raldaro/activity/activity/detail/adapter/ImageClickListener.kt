/*
 * Opens the URL viewer route when a photo is tapped. It passes every item in the adapter,
 * converted to URL data, and the tapped holder's layout position in nameParam.
 */
package com.raldaro.activity.activity.detail.adapter

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.network.response.AlumListResponse

internal class ImageClickListener(
    private val adapter: UserPhotoRvAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        RouteParams("/RouterPathConstants/UrlViewerActivity").apply {
            listData = AlumListResponse.toUrlData(adapter.data)
            // layoutPosition is read at click time, so it matches the row's current place even
            // after the list shifts.
            this.nameParam = holder.layoutPosition
            Router.navigate(this)
        }
    }

}
