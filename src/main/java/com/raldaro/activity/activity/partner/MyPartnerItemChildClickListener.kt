package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.adapter.DataEntity
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListResponse

object MyPartnerItemChildClickListener : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        // 编辑搭子
        if (id == R.id.iv_edit) {
            val os = RouteParams("/RouterPathConstants/EditPartnerActivity")
            os.nameParam = ((adapter.data[position] as DataEntity).getData<Any?>() as GroupListResponse.Data.MyList?)?.id
            Router.navigate(os)
            return
        }
        // 详情页 --- 申请列表
        if (view.id == R.id.shapeTextView2) {
            val os = RouteParams("/RouterPathConstants/PartnerMyDetailActivity")
            os.nameParam = ((adapter.data[position] as DataEntity).getData<Any?>() as GroupListResponse.Data.MyList?)?.id
            Router.navigate(os)
        }
    }

}
