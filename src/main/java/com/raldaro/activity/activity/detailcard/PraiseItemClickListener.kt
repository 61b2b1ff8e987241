/*
 * Turns a tap on a praise list row into a route to that user's detail screen, passing the row's
 * uid and source tag "15".
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager as AccountHelper

internal object PraiseItemClickListener : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item at position must be a Monent, or this cast throws.
        val data = adapter.data[position] as PraiseMeListResponse.Data.Monent
        val activity: RouteParams
        // When isMaleValue holds for the row's sex, the female detail screen opens; otherwise the
        // male one does.
        if (AccountHelper.getInstance().isMaleValue(data.sex)) {
            activity = RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
        } else {
            activity = RouteParams("/RouterPathConstants/UserMaleDetailActivity")
        }
        activity.nameParam = data.uid
        activity.from = "15"
        Router.navigate(activity)
    }
}
