/*
 * Wraps a reply that carries a single Int, reward_num.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

class TaskSignResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val reward_num: Int
    ): NoProguard
}
