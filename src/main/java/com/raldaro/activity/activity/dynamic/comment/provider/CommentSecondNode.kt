/*
 * Holds one reply and reports no children, so it is a leaf with nothing to expand.
 */
package com.raldaro.activity.activity.dynamic.comment.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.network.response.DynamicCommentListResponse

class CommentSecondNode(secondData: DynamicCommentListResponse.Data.Comment.Child) : BaseNode() {

    var child: DynamicCommentListResponse.Data.Comment.Child? = secondData
        private set

    override val childNode: MutableList<BaseNode>?
        get() = null
}
