/*
 * Carries one Data payload with an integer result plus weChat, title and callback strings.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class BeautyPackResponse(val data: Data) : BaseResponse() {
    data class Data(val result: Int, val weChat: String, val title : String, val callback : String) : NoProguard
}
