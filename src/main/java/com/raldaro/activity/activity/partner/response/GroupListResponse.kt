/*
 * Models a response whose data holds a count and a list of entries, each with nested user info and
 * images; MyList and UserInfo override toString to print only some fields.
 */
package com.raldaro.activity.activity.partner.response

import com.business.NoProguard
import com.raldaro.activity.network.response.BaseResponse

data class GroupListResponse(val data: Data) : BaseResponse() {

    data class Data(val count: Int, val list: List<MyList>) : NoProguard {
        /**
         * Replaces the generated toString; the list part uses each entry's own toString.
         */
        override fun toString(): String {
            return "GroupListRespodata(count=$count, list=$list)"
        }

        /**
         * Only button_icon and apply_status_text are var and can be reassigned after construction.
         */
        data class MyList(
            val apply_status: String,
            val button: String,
            var button_icon: Int,
            val city_name: String,
            val content: String,
            val cover_url: String,
            val id: Int,
            val status_text: String,
            val status: Int,
            val sort: Int,
            val type_id: Int,
            val date_type: String,
            val image_list: List<ImageList>,
            val type_name: String,
            val apply_count: Int,
            var apply_status_text: String,
            val user_info: UserInfo
        ) : NoProguard {
            /**
             * Leaves out status, sort, date_type, image_list, apply_count and apply_status_text,
             * though the generated equals and hashCode still compare them.
             */
            override fun toString(): String {
                return "MyList(apply_status='$apply_status', button='$button', button_icon=$button_icon, " +
                        "city_name='$city_name', content='$content', cover_url='$cover_url', id=$id, " +
                        "type_id=$type_id, type_name='$type_name', user_info=$user_info)"
            }

            data class UserInfo(
                val age: Int,
                val avatar_url: String,
                val nickname: String,
                val sex: Int,
                val uid: Int,
                val city_name:String
            ) : NoProguard {
                /**
                 * city_name is left out here but still counts in equals and hashCode.
                 */
                override fun toString(): String {
                    return "UserInfo(age=$age, avatar_url='$avatar_url', nickname='$nickname', sex=$sex, uid=$uid)"
                }
            }


            data class ImageList(
                val item_id: Int,
                val url: String
            ): NoProguard
        }
    }
}
