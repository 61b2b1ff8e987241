/*
 * Request for the home greeting endpoint, which takes a list of target user ids.
 */
package com.raldaro.activity.network.reqeust

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls

class HomeTodaySayHiRequest : BaseRequest(ApiUrls.HomeApi.homeSayHi) {
    /**
     * The list must be set before it is read, or Kotlin throws.
     */
    @RequestParam(key = "target_uids")
    lateinit var target_uids: List<Int>
}
