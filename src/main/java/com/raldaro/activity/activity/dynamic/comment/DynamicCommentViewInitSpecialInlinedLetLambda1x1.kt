/*
 * Handles text typed as a reply to a first-level comment, like DynamicCommentViewInitClosure1x2.
 * It first records a click through Analytics, then posts the reply against itemData's id and uid.
 * On success, it inserts the reply under the given node.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.core.analytics.Analytics
import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNode
import com.raldaro.activity.network.response.DynamicCommentListResponse

internal class DynamicCommentViewInitSpecialInlinedLetLambda1x1(
    private val closure: DynamicCommentViewInitClosure,
    private val data: BaseNode,
    private val itemData: DynamicCommentListResponse.Data.Comment?
) : (String?) -> Unit {
    /**
     * Unlike DynamicCommentViewInitClosure1x2, this leaves the input view untouched after success.
     */
    override fun invoke(it: String?) {
        Analytics.getInstance().trackClick("3709")
        closure.commentView.dataModel.addComment(
            closure.momentId,
            it!!,
            { _, childNode -> closure.commentView.addComment(2, childNode, data as CommentFirstNode) },
            itemData!!.id,
            itemData.uid
        )
    }

}
