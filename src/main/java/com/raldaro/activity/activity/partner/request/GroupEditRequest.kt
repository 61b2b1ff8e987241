/*
 * Holds the fields sent when editing a group. Most numeric fields default to -1, but type_id
 * defaults to 0. The nullable pay_type and start_time stay null until the caller sets them. This
 * class has no check of its own for missing values.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupEditRequest : BaseRequest(ApiUrls.GroupApi.groupEdit) {
    @RequestParam(key = "group_id")
    @JvmField
    var group_id: Int = -1

    @RequestParam(key = "cover_id")
    @JvmField
    var cover_id: Int = -1

    @RequestParam(key = "date_type")
    @JvmField
    var date_type: Int = -1

    @RequestParam(key = "location_type")
    @JvmField
    var location_type: Int = -1

    @RequestParam(key = "content")
    @JvmField
    var content: String = ""

    @RequestParam(key = "type_id")
    @JvmField
    var type_id: Int = 0

    @RequestParam(key = "pay_type")
    @JvmField
    var pay_type: String? = null

    @RequestParam(key = "start_time")
    @JvmField
    var start_time: String? = null
}
