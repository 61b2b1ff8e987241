/*
 * Models a reply holding a list of rating entries, each with a user's profile fields, score and
 * memo.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

/**
 * Not a data class, so unlike Data and RattingData it has no generated equals or copy.
 */
class RattingListResponse(
    val data: Data
) : com.raldaro.activity.network.response.BaseResponse() {

    data class Data(
        val list:MutableList<RattingData>
    ):NoProguard {
        data class RattingData(
            val avatar_url: String,
            val create_time: String,
            val is_vip: Int,
            val memo: String,
            val nickname: String,
            val score: Int,
            val score_id: Int,
            val uid: Int
        ):NoProguard
    }
}
