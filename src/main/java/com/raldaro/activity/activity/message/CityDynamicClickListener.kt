/*
 * Handles taps on child views of a city moment list row. The tapped row's data is read from the
 * adapter at that position. An avatar tap opens a user detail route. A home or dynamic tap asks
 * CityDynamicActivity to request that moment's detail.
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

internal class CityDynamicClickListener(private val activity: CityDynamicActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as PraiseMeListResponse.Data.Monent
        when (view.id) {
            R.id.fl_avatar -> {
                // When isMaleValue returns true for the item's sex, the female detail route is
                // chosen; otherwise the male one is. Either way the item's uid and the source
                // value "12" are attached before navigating.
                val params = if (AccountHelper.getInstance().isMaleValue(item.sex)) RouteParams("/RouterPathConstants/UserFemaleDetailActivity") else RouteParams("/RouterPathConstants/UserMaleDetailActivity")
                params.nameParam = item.uid
                params.from = "12"
                Router.navigate(params)
            }
            // Both row areas lead to the same moment detail request, using the moment id and type.
            R.id.rl_home, R.id.rl_dynamic -> CityDynamicActivity.requestMomentDetail(this.activity, item.moment_id, item.type)
        }
    }
}
