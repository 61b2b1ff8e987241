/*
 * Opens the partner detail screen for the tapped group, passing the group id as the route's name
 * parameter.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.adapter.DataEntity
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.activity.partner.response.GroupListResponse

object PartnerItemClickListener2 : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val os = RouteParams("/RouterPathConstants/PartnerDetailActivity")
        // Each adapter item must be a DataEntity that holds a MyList entry; a null entry sends a
        // null id.
        os.nameParam = ((adapter.data[position] as DataEntity).getData<Any?>() as GroupListResponse.Data.MyList?)?.id
        Router.navigate(os)
    }

}
