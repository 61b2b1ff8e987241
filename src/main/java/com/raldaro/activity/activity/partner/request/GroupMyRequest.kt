/*
 * Holds the paging and type parameters for listing my groups. All three default to 0, so the
 * caller sets the page and size.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupMyRequest : BaseRequest(ApiUrls.GroupApi.myGroup) {

    @RequestParam(key = "pageIndex")
    @JvmField
    var pageIndex = 0

    @RequestParam(key = "pageSize")
    @JvmField
    var pageSize = 0

    @RequestParam(key = "type")
    @JvmField
    var type = 0
}
