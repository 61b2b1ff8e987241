/*
 * Models a response whose Data part holds two integer fields, complete_show and send_to_user.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class AcceptWxApplyResponse(
    val data:Data
) : BaseResponse(){
    data class Data(
        val complete_show: Int,
        val send_to_user: Int
    ) : NoProguard
}
