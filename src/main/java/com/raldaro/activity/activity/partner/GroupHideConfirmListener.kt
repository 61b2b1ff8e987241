package com.raldaro.activity.activity.partner

import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.partner.request.GroupHideRequest
import com.raldaro.activity.activity.partner.response.GroupListResponse

class GroupHideConfirmListener(
    private val parent: JoinedItemChildClickListener,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : CommonDialog.CallBack {
    override fun close() {
    }

    override fun next() {
        val request = GroupHideRequest()
        val clickedItem = adapter.data[position] as DataEntity<*>
        request.group_id = (clickedItem.data as GroupListResponse.Data.MyList?)?.getId()
        parent.fragment.startTask(request, PartnerRemoveCallback(this))
    }
}
