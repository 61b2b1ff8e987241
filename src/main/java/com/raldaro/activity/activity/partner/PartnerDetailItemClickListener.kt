/*
 * Opens the partner detail screen for a tapped list row, passing that row's MyList id as
 * nameParam.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.activity.partner.response.GroupListResponse
import app.route.params.RouteParams
import com.business.navigation.Router

/**
 * Holds no state, so one instance can serve every list; each adapter item must be a DataEntity,
 * and a null payload sends nameParam as null.
 */
internal object PartnerDetailItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rawItem = (adapter.data[position] as DataEntity).getData<GroupListResponse.Data.MyList?>()
        Router.navigate(
            RouteParams("/RouterPathConstants/PartnerDetailActivity").apply {
                nameParam = rawItem?.id
            },
        )
    }
}
