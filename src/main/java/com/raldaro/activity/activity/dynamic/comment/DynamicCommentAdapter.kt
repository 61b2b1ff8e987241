/*
 * A tree adapter for comment lists with three kinds of row: top-level comments, replies and expand
 * rows, plus load-more support. getItemType maps each node's class to a type constant, and the
 * providers registered in init draw those rows. The comment and reply providers share the click
 * callback.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNode
import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNodeProvider
import com.raldaro.activity.activity.dynamic.comment.provider.CommentSecondNode
import com.raldaro.activity.activity.dynamic.comment.provider.ExpandNode
import com.raldaro.activity.activity.dynamic.comment.provider.ExpandNodeProvider
import com.raldaro.activity.activity.dynamic.comment.provider.SecondCommentProvider

class DynamicCommentAdapter(
	click: ((viewHolder: BaseViewHolder, view: View, baseNode: BaseNode, position: Int) ->
	Unit)
) :
	BaseNodeAdapter(), LoadMoreModule {
	override fun getItemType(data: List<BaseNode>, position: Int): Int {
		val node = data[position]
		// Any other node class gets 0, a value none of the type constants use.
		return when (node) {
			is CommentFirstNode -> {
				TYPE_TITLE
			}
			is CommentSecondNode -> {
				TYPE_CONTENT
			}
			is ExpandNode -> {
				TYPE_MORE
			}
			else -> 0
		}
	}

	init {
		// Top-level comment rows span the full width. The expand provider gets no click callback.
		addFullSpanNodeProvider(CommentFirstNodeProvider(click))
		addNodeProvider(SecondCommentProvider(click))
		addNodeProvider(ExpandNodeProvider())
	}

	companion object {
		const val TYPE_TITLE = 1
		const val TYPE_CONTENT = 2
		const val TYPE_MORE = 3
	}
}
