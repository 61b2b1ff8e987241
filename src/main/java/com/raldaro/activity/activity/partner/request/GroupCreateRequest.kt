/*
 * Holds the fields for creating a group and can check whether any required one is still unset. A
 * value of -1, or an empty content, marks a field the user has not chosen yet.
 */
package com.raldaro.activity.activity.partner.request

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupCreateRequest : BaseRequest(ApiUrls.GroupApi.groupAdd) {

    @RequestParam(key = "cover_id")
    @JvmField
    var cover_id: Int = 0

    @RequestParam(key = "customer_id")
    @JvmField
    var customer_id: Int = 0

    /**
     * The -1 defaults here act as "not chosen" markers that hasEmptyParams tests for.
     */
    @RequestParam(key = "type_id")
    @JvmField
    var type_id: Int = -1

    @RequestParam(key = "date_type")
    @JvmField
    var date_type: Int = -1

    @RequestParam(key = "location_type")
    @JvmField
    var location_type: Int = -1

    @RequestParam(key = "content")
    @JvmField
    var content: String = ""

    @RequestParam(key = "pay_type")
    @JvmField
    var pay_type: Int = -1

    @RequestParam(key = "coin_confirm")
    @JvmField
    var coin_confirm: Int = -1

    /**
     * This returns true when any required field is unset. A cover_id or a customer_id counts as
     * enough, so cover_id 0 with customer_id 5 passes that check. pay_type is checked only when
     * isPay is true. coin_confirm is never checked.
     */
    fun hasEmptyParams(isPay: Boolean): Boolean {
        if (isPay) {
            return type_id == -1
                    || (cover_id == 0 && customer_id == 0)
                    || date_type == -1
                    || location_type == -1
                    || content == ""
                    || pay_type == -1
        } else {
            return type_id == -1
                    || (cover_id == 0 && customer_id == 0)
                    || date_type == -1
                    || location_type == -1
                    || content == ""
        }
    }
}
