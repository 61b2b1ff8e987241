/*
 * Acts on the confirm dialog for hiding a group: close() does nothing, and next() sends a
 * GroupHideRequest through parent.fragment with a PartnerRemoveCallback.
 */
package com.raldaro.activity.activity.partner

import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.partner.request.GroupHideRequest
import com.raldaro.activity.activity.partner.response.GroupListResponse

class GroupHideConfirmListener(
    val parent: JoinedItemChildClickListener,
    private val adapter: BaseQuickAdapter<*, *>,
    val position: Int,
) : CommonDialog.ActionCallback {
    override fun close() {
    }

    override fun next() {
        val request = GroupHideRequest()
        // position is fixed when the listener is built, so the adapter must still hold a
        // DataEntity at that index when the user confirms; if its data is null, group_id is sent
        // as null.
        val clickedItem = adapter.data[position] as DataEntity
        request.group_id = (clickedItem.getData<Any?>() as GroupListResponse.Data.MyList?)?.id
        parent.fragment.startTask(request, PartnerRemoveCallback(this))
    }
}
