/*
 * Opens the URL viewer from a banner click. It first sends a visit record through the adapter,
 * then passes the adapter's whole list as URL data, with the clicked position in nameParam.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.AlumListResponse

internal class BannerUrlClickListener(
    private val adapter: UserMaleDetailBannerAdapter,
    private val item: AlumListResponse.ItemData,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.sendVisitRecord(1, item.item_id, item.userId)
        val activity = RouteParams("/RouterPathConstants/UrlViewerActivity")
        activity.listData = AlumListResponse.toUrlData(adapter.dataList)
        activity.nameParam = position
        Router.navigate(activity)
    }
}
