/*
 * Wraps one comment, exposes the given mutable list as its children in the tree adapter, and
 * carries an expanded flag that the reply-footer click flips.
 */
package com.raldaro.activity.activity.dynamic.comment.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.network.response.DynamicCommentListResponse

class CommentFirstNode(
    firstData: DynamicCommentListResponse.Data.Comment,
    private var children: MutableList<BaseNode>?
) : BaseNode() {

    var comment: DynamicCommentListResponse.Data.Comment? = firstData
        private set
    var expanded: Boolean = false

    override val childNode: MutableList<BaseNode>?
        get() = children
}
