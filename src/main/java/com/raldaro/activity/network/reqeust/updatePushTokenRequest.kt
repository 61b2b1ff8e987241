/*
 * Request built on the push token endpoint, with push_id tagged as its only parameter.
 */
package com.raldaro.activity.network.reqeust

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import kotlin.jvm.JvmField

/**
 * Declared open, so other requests can subclass it and keep push_id.
 */
open class updatePushTokenRequest: BaseRequest(ApiUrls.UserApi.updatePushToken) {
    @RequestParam(key = "push_id")
    @JvmField
    var push_id: String = ""
}
