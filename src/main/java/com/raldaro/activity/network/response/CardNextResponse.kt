/*
 * Models the payload of a card-next response: a wrapper extending BaseResponse holds one Data,
 * which carries counters, a tip with its colour list, an avatar-check code and one user's profile
 * in the nested UserInfo and Information. Property names are snake_case so they can match field
 * keys directly.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

class CardNextResponse(val data: Data) : BaseResponse() {
    /**
     * Written by hand because this class is not a data class; Data's generated toString supplies
     * every nested field.
     */
    override fun toString(): String {
        return "CardNextResponse(`data`=$data)"
    }

    /**
     * Flags such as is_vip are Int rather than Boolean, so callers compare numbers.
     */
    data class Data(
        val reset_second: Int,
        val result: Int,
        val times: Int,
        val is_vip: Int,
        val tips: String,
        val tips_color: List<Int>,
        val user_info: UserInfo,
        val avatar_check_message: Int
    ) : NoProguard {
        /**
         * moment_images and moment_image_types are List<Any>, so readers must cast each element
         * themselves.
         */
        data class UserInfo(
            val age: Int,
            val avatar_url: String,
            val birthday: String,
            val can_score: Int,
            val city_name: String,
            val complete_info: Int,
            val constellation: String,
            val distance: String,
            val education: String,
            val emotion: String,
            val height: String,
            val id: Int,
            val information: Information,
            val is_confirmed: Int,
            val is_hide: Int,
            val is_vip: Int,
            val album_dim: Int,
            val last_refresh_time: String,
            val lead_score_tips: String,
            val moment_image_types: List<Any>,
            val moment_images: List<Any>,
            val nickname: String,
            val online_icon: Int,
            val online_status: String,
            val relationship: String,
            val sex: Int,
            val sign_status: Int,
            val signature: String,
            val user_score: Int,
            val uuid: String,
            val vip_id: Int,
            val wechat: String,
            val weight: String,
            val is_valid: Int,
            val work: String
        ) : NoProguard {

            /**
             * figure and interest reuse UserDetailResponse.ItemData, so both responses share one
             * item shape.
             */
            data class Information(
                val album: Int,
                val bodily: String,
                val figure: List<UserDetailResponse.ItemData>,
                val interest: List<UserDetailResponse.ItemData>,
                val signature: String
            ) : NoProguard
        }
    }
}
