/*
 * Models one dynamic post parsed from a server response: author details, text, images with their
 * width and height, tags and counters. Only likes, self_like, self_like_number and comments are
 * var, so they can be updated in place while every other field stays fixed. Identity rests on id
 * alone, through both equals and hashCode.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class BaseDynamicInfoResponse(val age: String,
                                   val avatar_url: String, //用户头像
                                   val city_name: String,
                                   val create_time: String,
                                   val distance: String,
                                   val id: Int,
                                   val images: List<Image>, //动态图片组
                                   val is_confirmed: Int, //是否认证
                                   var likes: Int,
                                   val nickname: String, //用户昵称
                                   var self_like: Int, //自己是否点赞
                                   val sex: Int, // 用户性别
                                   val date: Long, //创建时间
                                   var self_like_number: Int, //自己点赞数
                                   val content: String,
                                   val tags: List<Tag>, //关键词组
                                   val uid: Int,
                                   var comments: Int, //评论数
                                   val vip_id: Int,
                                   val status_name: String,
                                   val memo: String,
                                   val type: Int,
                                   val width: Int, //图片宽
                                   val height: Int, //图片高
                                   val snap_time: Int
) : NoProguard{

    /**
     * Replaces the generated field-by-field equality: any BaseDynamicInfoResponse with the same id
     * counts as equal, so two copies of post 42 with likes 3 and 5 match, while null or other
     * types give false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is BaseDynamicInfoResponse) {
            return other?.id == id
        }
        return false
    }

    /**
     * Uses only id, so posts that are equal always share a hash code.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    data class Image(val item_id: Int,
                     val url: String) : NoProguard {

    }

    data class Tag(val id: Int, val name: String) : NoProguard {

    }
}
