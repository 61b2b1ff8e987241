/*
 * Response model whose data holds result and count integers and a list of entries, each combining
 * group, status and city fields with a nested UserInfo profile.
 */
package com.raldaro.activity.activity.partner.response

import com.business.NoProguard
import com.raldaro.activity.network.response.BaseResponse

/**
 * Declared as a plain class, unlike its nested types, so it gets no generated equals, hashCode,
 * toString or copy.
 */
class PartnerApplyResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val result: Int,
        val count: Int,
        val list: List<MyList>
    ) : NoProguard {
        /**
         * Each entry carries its own uid and its UserInfo has another; nothing here checks that
         * the two match.
         */
        data class MyList(
            val group_id: Int,
            val id: Int,
            val show: Int,
            val status: Int,
            val status_name: String,
            val uid: Int,
            val user_info: UserInfo,
            val city_name: String
        ) : NoProguard {
            data class UserInfo(
                val age: Int,
                val avatar_url: String,
                val nickname: String,
                val sex: Int,
                val uid: Int
            ) : NoProguard
        }
    }
}
