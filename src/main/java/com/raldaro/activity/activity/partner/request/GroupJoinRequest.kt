/*
 * Holds the parameter for joining a group. Here the String field account is sent under the
 * group_id key.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupJoinRequest : BaseRequest(ApiUrls.GroupApi.groupJoin) {

    @RequestParam(key = "group_id")
    @JvmField
    var account: String? = ""
}
