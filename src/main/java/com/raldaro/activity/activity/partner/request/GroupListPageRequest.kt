package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupListPageRequest : BaseRequest(ApiUrls.GroupApi.groupList) {

    @RequestParam(key = "type_id")
    @JvmField
    var typeId = 0

    @RequestParam(key = "pageIndex")
    @JvmField
    var pageIndex = 0

    @RequestParam(key = "pageSize")
    @JvmField
    var pageSize = 0
}
