/*
 * Handles text typed as a reply to a second-level reply. The request targets the child's id and
 * uid, but the new reply is placed under firstNode, the top-level comment fixed at construction.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNode
import com.raldaro.activity.network.response.DynamicCommentListResponse

internal class DynamicCommentViewInitSpecialInlinedLetLambda1x2(
    private val closure: DynamicCommentViewInitClosure,
    private val firstNode: CommentFirstNode,
    private val itemData: DynamicCommentListResponse.Data.Comment.Child?
) : (String?) -> Unit {
    /**
     * The text and itemData must be non-null, or the !! operators throw before anything is sent.
     */
    override fun invoke(it: String?) {
        closure.commentView.dataModel.addComment(
            closure.momentId,
            it!!,
            { _, childNode -> closure.commentView.addComment(2, childNode, firstNode) },
            itemData!!.id,
            itemData.uid
        )
    }

}
