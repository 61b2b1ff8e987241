/*
 * Sends a join request for the group shown on the detail screen and routes the reply to
 * PartnerPermissionCallback.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.raldaro.activity.activity.partner.request.GroupJoinRequest
import com.raldaro.activity.activity.partner.response.GroupDetailResponse

internal class JoinGroupClickListener(val activity: PartnerDetailActivity, val response: GroupDetailResponse) : View.OnClickListener {
    override fun onClick(v: View?) {
        val request = GroupJoinRequest()
        // The account field carries the group id as text, so id 42 becomes "42".
        request.account = response.data.id.toString()
        activity.startTask(request, PartnerPermissionCallback(this))
    }
}
