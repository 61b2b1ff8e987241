/*
 * Opens the topic dynamic list page for a tapped hot topic, sending the topic's name as nameParam
 * and its id as data through the router.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.HotTopicListResponse

/**
 * 热门话题点击: 打开话题动态列表
 */
class ApplyListCallback(private val data: HotTopicListResponse.DataData.ListData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = RouteParams("/RouterPathConstants/DynamicTopicListActivity")
        params.nameParam = data.name
        params.data = data.id
        Router.navigate(params)
    }
}
