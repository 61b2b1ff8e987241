/*
 * Opens the partner's own detail page for a tapped list row and passes the row's group id through
 * the router.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.adapter.DataEntity
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.activity.partner.response.GroupListResponse

internal object PartnerItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val params = RouteParams("/RouterPathConstants/PartnerMyDetailActivity")
        // Unwraps the row's DataEntity into a MyList item; if that item is null, the id param is
        // set to null instead of throwing.
        params.nameParam = ((adapter.data[position] as DataEntity).getData<Any?>() as GroupListResponse.Data.MyList?)?.id
        Router.navigate(params)
    }
}
