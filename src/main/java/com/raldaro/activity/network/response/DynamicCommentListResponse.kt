/*
 * Models a response carrying a page of comments: each top-level Comment keeps its replies in
 * child_list, and every entry names its sender through FromInfo and its addressee through ToInfo.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class DynamicCommentListResponse(
    val data: Data
) : BaseResponse() {

    /**
     * Both fields are var so they can be reassigned after parsing; comments is a separate count
     * and is not computed from list.size here.
     */
    data class Data(
        var list: List<Comment>,
        var comments: Int
    ) : NoProguard {

        /**
         * Only child_list, likes and self_like are var, so these are the parts of a held instance
         * that can change in place.
         */
        data class Comment(
            var child_list: List<Child>,
            val content: String,
            val create_time: String,
            val from_info: FromInfo,
            val id: Int,
            val level: Int,
            var likes: Int,
            var self_like: Int,
            val to_info: ToInfo,
            val uid: Int
        ) : NoProguard {
            /**
             * Child repeats Comment's fields but has no child_list, so replies nest only one level
             * deep.
             */
            data class Child(
                val content: String,
                val create_time: String,
                val from_info: FromInfo,
                val id: Int,
                val level: Int,
                var likes: Int,
                var self_like: Int,
                val to_info: ToInfo,
                val uid: Int
            ) : NoProguard

            data class FromInfo(
                val age: Int,
                val avatar_url: String,
                val nickname: String,
                val sex: Int,
                val uid: Int
            ) : NoProguard

            data class ToInfo(
                val nickname: String,
                val uid: Int
            ) : NoProguard
        }
    }
}
