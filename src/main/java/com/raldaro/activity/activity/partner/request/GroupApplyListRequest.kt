/*
 * Holds the parameters for fetching a group's apply list, one page at a time. Each annotated field
 * is sent under its key, and paging starts at page 1 with 20 items.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupApplyListRequest : BaseRequest(ApiUrls.GroupApi.groupApplyList) {

    @RequestParam(key = "group_id")
    @JvmField
    var group_id: Int? = 0

    @RequestParam(key = "pageIndex")
    @JvmField
    var pageIndex: Int? = 1

    @RequestParam(key = "pageSize")
    @JvmField
    var pageSize: Int? = 20
}
