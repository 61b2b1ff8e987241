/*
 * Handles the reply to a join request sent from a list row. A successful join updates that row's
 * button state and status text and refreshes the row in the adapter. The reply's permission is
 * then passed to the permission helper with the group owner's id and nickname.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.activity.partner.response.GroupListResponse
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.PermissionHelper
import app.network.ResponseCallback
import network.callback.RequestSender

class JoinApplyCallback internal constructor(internal val parent: PartnerListChildClickListener, val item: GroupListResponse.Data.MyList?, val position: Int) : ResponseCallback<UserDetailResponse> {

    override fun getResponseType(): Class<UserDetailResponse> {
        return UserDetailResponse::class.java
    }

    override fun onSuccess(response: UserDetailResponse?) {
        // A join_result of 1 is the only case that changes the row; item and position are the ones
        // captured when the row was tapped.
        if (response?.data?.permission != null && response?.data?.permission?.join_result == 1) {
            item?.button_icon = 2
            item?.apply_status_text = "已申请"
            // Refreshes only the tapped row through the fragment's adapter, so position must still
            // point at the same item.
            PartnerTabListFragment.getAdapterOf(parent.fragment).notifyItemChanged(position)
        }
        // Runs for every success reply, even when the join did not go through, and needs item, its
        // user_info and uid to be non-null.
        PermissionHelper.getInstance().checkAndShowPermissionDialog(
            parent.fragment.activity, response?.data?.permission,
            item?.user_info!!.uid!!, item?.user_info!!.nickname
        )
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
