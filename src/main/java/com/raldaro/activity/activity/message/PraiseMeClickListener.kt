/*
 * Handles taps inside a row of the praise list. The row's moment is read from the adapter at the
 * tapped position. The home area opens a user detail page, and the dynamic area asks
 * PraiseMeActivity to request the moment's detail.
 */
package com.raldaro.activity.activity.message

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager as AccountHelper

internal class PraiseMeClickListener(private val activity: PraiseMeActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemBean = adapter.data[position] as PraiseMeListResponse.Data.Monent
        if (view.id == R.id.rl_home) {
            // A true result from isMaleValue on the row's sex selects the female detail route, and
            // false selects the male one. Both routes get the row's uid and the source value "12".
            val params = if (AccountHelper.getInstance().isMaleValue(itemBean.sex)) {
                RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
            } else {
                RouteParams("/RouterPathConstants/UserMaleDetailActivity")
            }
            params.nameParam = itemBean.uid
            params.from = "12"
            Router.navigate(params)
        } else if (view.id == R.id.rl_dynamic) {
            // Uses the moment id and type from the same row.
            PraiseMeActivity.requestMomentDetail(this.activity, itemBean.moment_id, itemBean.type)
        }
    }
}
