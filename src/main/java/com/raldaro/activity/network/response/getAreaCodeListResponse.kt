/*
 * Models a reply that lists entries pairing a code string with a name, held in a read-only List.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class getAreaCodeListResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val list: List<myList>
    ) : NoProguard {
        data class myList(
            val code: String,
            val name: String
        ) : NoProguard
    }
}
