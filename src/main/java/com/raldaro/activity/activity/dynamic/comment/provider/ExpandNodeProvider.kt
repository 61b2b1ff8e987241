/*
 * Binds and handles the footer row under a comment's replies. Binding copies the ExpandNode's
 * label and icon. A tap finds the parent CommentFirstNode, swaps its child list between the
 * manager's preview and full builds, then flips the parent's expanded flag.
 */
package com.raldaro.activity.activity.dynamic.comment.provider

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentManager

class ExpandNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.layout_comment_expand

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as ExpandNode
        helper.setText(R.id.footerTv, node.buttonText)
            .setImageResource(R.id.iv_zk, node.iconResId)
    }
    private val commentProvider by lazy { DynamicCommentManager }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter: BaseNodeAdapter? = getAdapter()
        // findParentNode gives the footer's parent index. The cast throws if the adapter is null
        // or that item is not a CommentFirstNode.
        val firstNode: CommentFirstNode = adapter?.data?.get(adapter.findParentNode(position)) as CommentFirstNode
        val currNodes = firstNode.childNode
        firstNode.let {
            // A child list of exactly 3 nodes is replaced by buildPreviewChildren. Any other size,
            // for example 2 or 5, is replaced by buildChildNodesOf.
            if (currNodes?.size == 3 ) {
                adapter?.nodeReplaceChildData(it, commentProvider.buildPreviewChildren(it.comment))
            }else{
                adapter?.nodeReplaceChildData(it, commentProvider.buildChildNodesOf(it.comment))
            }
            // The parent's flag is toggled on every click, whichever list was built.
            it.expanded = !it.expanded
        }
    }

}
