/*
 * Models a reply holding a list of user profiles, wrapped in a Data object on top of BaseResponse.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

/**
 * Unlike its nested types this is not a data class, so no equals, copy or componentN is generated.
 */
class LikeOrDisLikeResponse(
    val data: Data
) : BaseResponse(){
    data class Data(
        val list: MutableList<UserInfo>
    ):NoProguard{
        data class UserInfo (
            val age :Int,
            val avatar_url: String,
            val city_name: String,
            val distance: String,
            val id: Int,
            val is_confirmed : Int,
            val nickname: String,
            val online_icon: Int,
            val online_status:String,
            val sex :Int,
            val vip_id:Int,
            val relationship: String
        ):NoProguard
    }
}
