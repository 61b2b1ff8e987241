/*
 * Holds the parameter for closing a group, given by group_id, which defaults to 0.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupCloseRequest : BaseRequest(ApiUrls.GroupApi.groupClose) {
    @RequestParam(key = "group_id")
    @JvmField
    var group_id: Int? = 0
}
