/*
 * Models a reply that holds a mutable list of MyList entries.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class TodaFateResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val list: MutableList<MyList>
    ): NoProguard {
        data class MyList(
            val avatar_url: String,
            val nickname: String,
            val uid: Int,
            var isGone:Boolean
        ): NoProguard
    }
}
