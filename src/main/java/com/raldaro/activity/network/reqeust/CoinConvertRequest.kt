/*
 * Request built on the account convert endpoint, with a coin amount that defaults to 0.0.
 */
package com.raldaro.activity.network.reqeust

import com.business.network.annotation.RequestParam
import com.raldaro.activity.network.ApiUrls
import kotlin.jvm.JvmField

class CoinConvertRequest : BaseRequest(ApiUrls.AccountApi.accountConvert) {
    @RequestParam(key = "coin")
    @JvmField
    var coin = 0.0
}
