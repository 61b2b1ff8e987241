/*
 * Routes taps on child views of a CommentMeActivity list row. The avatar opens a user detail page,
 * while the row body, name or description asks the activity to load that moment's detail.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.view.View
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager
import app.route.params.RouteParams

/**
 * Item 子控件点击监听。
 */
internal class CommentMeItemClickListener(
    private val activity: CommentMeActivity
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row's data is cast to PraiseMeListResponse.Data.Monent, so the adapter must hold
        // only that type.
        val item = adapter.data[position] as PraiseMeListResponse.Data.Monent

        when (view.id) {
            R.id.iv_avatar -> {
                // When the session manager counts item.sex as male, the female detail route is
                // opened; otherwise the male one is. Both routes pass the uid as nameParam and the
                // same from value.
                if (UserSessionManager.getInstance().isMaleValue(item.sex)) {
                    val params: RouteParams = RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
                    params.nameParam = item.uid
                    params.from = "12"
                    Router.navigate(params)
                } else {
                    val params: RouteParams = RouteParams("/RouterPathConstants/UserMaleDetailActivity")
                    params.nameParam = item.uid
                    params.from = "12"
                    Router.navigate(params)
                }
            }

            // All three views lead to the same moment detail request, keyed by moment_id and type.
            R.id.rl_dynamic, R.id.tv_name, R.id.tv_desc -> {
                activity.requestMomentDetail(item.moment_id, item.type)
            }
        }
    }
}
