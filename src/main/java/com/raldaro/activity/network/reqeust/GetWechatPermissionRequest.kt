/*
 * Request built on the permission endpoint constant, with two integer fields, target_id and
 * coin_confirm, each tagged with a RequestParam key and defaulting to zero.
 */
package com.raldaro.activity.network.reqeust

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import kotlin.jvm.JvmField

class GetWechatPermissionRequest: BaseRequest(ApiUrls.WechatCoinApi.wechatPermission) {
    @RequestParam(key = "target_id")
    @JvmField
    var target_id: Int = 0

    @RequestParam(key = "coin_confirm")
    @JvmField
    var coin_confirm:Int = 0
}
