/*
 * Holds the parameters for auditing one user in a group. group_id, target_uid and status all
 * default to 0 unless the caller sets them.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupAuditRequest : BaseRequest(ApiUrls.GroupApi.groupAudit) {

    @RequestParam(key = "group_id")
    @JvmField
    var group_id: Int? = 0

    @RequestParam(key = "target_uid")
    @JvmField
    var target_uid: Int? = 0

    @RequestParam(key = "status")
    @JvmField
    var status: Int? = 0
}
