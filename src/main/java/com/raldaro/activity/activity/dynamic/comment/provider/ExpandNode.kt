/*
 * Its expanded flag alone picks the label and icon: expand-all when false, collapse when true. It
 * has no children.
 */
package com.raldaro.activity.activity.dynamic.comment.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.R

class ExpandNode(
    var expanded: Boolean
) : BaseNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

    val buttonText: String
        get() = if (expanded) "收起" else "展开全部回复"

    val iconResId: Int
        get() = if (expanded) R.drawable.ic_pl_sq else R.drawable.ic_pl_zk
}
