/*
 * Holds the type_id parameter, which defaults to 0, for fetching the details of one group type.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupTypeInfoRequest : BaseRequest(ApiUrls.GroupApi.groupTypeInfo) {

    @RequestParam(key = "type_id")
    @JvmField
    var type_id: Int = 0
}
