/*
 * Holds the reply to adding a comment: a BaseResponse wrapping one Data record.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class DynamicCommentAddResponse (
    val `data`: Data
) : BaseResponse() {
    /**
     * Sender and recipient reuse DynamicCommentListResponse's nested types, so an added comment
     * has the same shape as a listed one.
     */
    data class Data(
        val comment_id: Int,
        val comment_uid: Int,
        val content: String,
        val create_time: String,
        val from_info: DynamicCommentListResponse.Data.Comment.FromInfo,
        val id: Int,
        val level: Int,
        val likes: Int,
        val moment_id: Int,
        val status: Int,
        val to_info: DynamicCommentListResponse.Data.Comment.ToInfo,
        val uid: Int
    ) : NoProguard
}
