/*
 * Models a group detail response. The outer class inherits BaseResponse and holds one non-null
 * Data payload, which nests a non-null UserInfo. All three are immutable data classes, so they are
 * compared and copied by value.
 */
package com.raldaro.activity.activity.partner.response

import com.business.NoProguard
import com.raldaro.activity.network.response.BaseResponse

/**
 * @className GroupDetailResponse
 * 组局详情response
 */
data class GroupDetailResponse(
    val data: Data
) : BaseResponse() {
    /**
     * Every field is non-nullable, including user_info. Numeric flags such as apply_status, edit
     * and self_group are plain Ints whose meanings are not defined here.
     */
    data class Data(
        val apply_count: Int,
        val apply_status: Int,
        val button: String,
        val button_icon: Int,
        val city_name: String,
        val content: String,
        val cover_url: String,
        val cover_id: Int,
        val type_id: Int,
        val location_type: Int,
        val date_type: String,
        val edit: Int,
        val id: Int,
        val pay_type: String,
        val self_group: Int,
        val status: Int,
        val status_text: String,
        val type_name: String,
        val uid: Int,
        val sort: Int,
        val user_info: UserInfo
    ) : NoProguard {
        /**
         * Has its own uid, separate from the enclosing Data.uid, and nothing here requires the two
         * to match.
         */
        data class UserInfo(
            val age: Int,
            val avatar_url: String,
            val nickname: String,
            val sex: Int,
            val uid: Int,
        ) : NoProguard
    }
}
