package com.raldaro.activity.activity.partner

import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.partner.request.GroupTypeInfoRequest
import com.raldaro.activity.activity.partner.response.GroupTypeInfoResponse

object PayTypeJudgeUtils {
    /** The pay way an activity type offers first (group_type/info), "" when it offers none. */
    fun getCurrentPayway(activity: BaseActivity, typeId: Int, callback: (String) -> Unit) {
        val request = GroupTypeInfoRequest().apply { type_id = typeId }
        activity.startTask(request, object : ResultCallback<GroupTypeInfoResponse>(activity) {
            override fun onSuccess(body: GroupTypeInfoResponse) {
                callback(body.data.pay_type_list.firstOrNull()?.name ?: "")
            }
        })
    }
}
