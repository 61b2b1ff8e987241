/*
 * Opens the topic dynamic list page for a topic picked from the full topic list, with the topic's
 * name as nameParam and its id as data.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.TopicListResponse

/**
 * 全部话题点击: 打开话题动态列表
 */
class TopicClickListener(private val data: TopicListResponse.DataData.ListData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = RouteParams("/RouterPathConstants/DynamicTopicListActivity")
        params.nameParam = data.name
        params.data = data.id
        Router.navigate(params)
    }
}
