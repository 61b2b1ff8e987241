/*
 * Request built on the visit endpoint constant, with an integer target_id that defaults to zero.
 */
package com.raldaro.activity.network.reqeust

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import kotlin.jvm.JvmField

class GetChatConfigRequest: BaseRequest(ApiUrls.VisitApi.visitWeChat) {
    @RequestParam(key = "target_id")
    @JvmField
    var target_id = 0
}
