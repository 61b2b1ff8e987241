/*
 * Keeps the latest comment list response in one shared object and turns it into a two-level node
 * tree. Each top comment gets at most two reply nodes, plus a collapsed expand node when it has
 * more. loadComments sends a page request whose callback fills the cache, and addComment sends a
 * new comment or reply. addTopComment, addReply and deleteComment edit the cached lists in place,
 * so a later rebuild reflects those edits. Every builder and edit reads commentResponse and
 * returns nothing useful until it is loaded.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNode
import com.raldaro.activity.activity.dynamic.comment.provider.CommentSecondNode
import com.raldaro.activity.activity.dynamic.comment.provider.ExpandNode
import com.raldaro.activity.network.reqeust.AddCommentRequest
import com.raldaro.activity.network.reqeust.GetCommentListRequest
import com.raldaro.activity.network.response.DynamicCommentAddResponse
import com.raldaro.activity.network.response.DynamicCommentListResponse
import com.raldaro.activity.network.response.DynamicCommentListResponse.Data.Comment
import app.network.HttpClientFactory

/**
 * 动态评论业务单例。
 */
object DynamicCommentManager {

    /** 缓存的评论列表响应 */
    var commentResponse: DynamicCommentListResponse? = null

    var currentPage = 0

    /** 二级评论默认展示条数 */
    private const val MAX_CHILD_PREVIEW = 2

    /* ------------------------------------------------------------------ */
    /*  查询辅助                                                            */
    /* ------------------------------------------------------------------ */

    fun getCommentCountText(): String =
        commentResponse?.data?.comments.toString()

    /**
     * 构建指定评论下的二级节点（含"展开更多"）。
     */
    fun buildChildNodesOf(target: Comment?): List<BaseNode> {
        val result = ArrayList<BaseNode>()
        // With no cached response or data, an empty list is returned.
        val list = commentResponse?.data?.list ?: return result
        for (comment in list) {
            // Comments are matched with equals against target, so a null target matches none and
            // yields an empty list.
            if (target != comment) continue
            for (child in comment.child_list) {
                // Using continue rather than break keeps the loop running but adds nothing once
                // two replies are in. For example, 5 replies give 2 reply nodes.
                if (result.size == MAX_CHILD_PREVIEW) continue
                result.add(CommentSecondNode(child))
            }
            // The collapsed expand node is added only when replies were cut off: 3 or more replies
            // add ExpandNode(false), and 2 or fewer add none.
            if (comment.child_list.size > MAX_CHILD_PREVIEW) {
                result.add(ExpandNode(false))
            }
        }
        return result
    }

    /**
     * 构建指定评论下的全部二级节点（用于展开）。
     */
    fun buildPreviewChildren(target: Comment?): List<BaseNode> {
        val result = ArrayList<BaseNode>()
        val list = commentResponse?.data?.list ?: return result
        for (comment in list) {
            if (target != comment) continue
            for (child in comment.child_list) {
                // Every reply is added here, unlike in buildChildNodesOf. For example, 5 replies
                // give 5 nodes followed by ExpandNode(true).
                result.add(CommentSecondNode(child))
            }
            if (comment.child_list.size > MAX_CHILD_PREVIEW) {
                // The expanded marker uses the same condition as the collapsed one, so a comment
                // with two or fewer replies shows no toggle in either state.
                result.add(ExpandNode(true))
            }
        }
        return result
    }

    /* ------------------------------------------------------------------ */
    /*  网络请求                                                            */
    /* ------------------------------------------------------------------ */

    fun loadComments(
        momentId: Int,
        pageIndex: Int,
        onSuccess: (List<BaseNode>) -> Unit,
        onLoadMoreComplete: () -> Unit,
        onLoadMoreEnd: () -> Unit
    ) {
        val request = GetCommentListRequest().apply {
            moment_id = momentId
            this.pageIndex = pageIndex
            // DynamicCommentListCallback compares each page's size against this 10 to decide
            // whether more pages remain.
            pageSize = 10
        }
        // The callback takes the end handler before the complete handler, which is the reverse of
        // this method's parameter order.
        HttpClientFactory.request(
            request,
            DynamicCommentListCallback(pageIndex, onSuccess, onLoadMoreEnd, onLoadMoreComplete)
        )
    }

    /**
     * Sends a new comment on momentId. A nonzero commentId makes it a reply to that comment or
     * reply, and commentId is also passed to the add callback.
     */
    fun addComment(
        momentId: Int,
        content: String,
        success: (type: Int, comment: Comment) -> Unit,
        commentId: Int = 0,
        commentUid: Int = 0
    ) {
        val request = AddCommentRequest().apply {
            moment_id = momentId
            this.content = content
            // Zero means not set, so these request fields keep their defaults unless a real id is
            // given.
            if (commentId != 0) this.comment_id = commentId
            if (commentUid != 0) this.comment_uid = commentUid
        }
        HttpClientFactory.request(
            request,
            DynamicCommentAddCallback(success, commentId)
        )
    }

    /* ------------------------------------------------------------------ */
    /*  本地列表操作                                                        */
    /* ------------------------------------------------------------------ */

    fun addTopComment(
        data: DynamicCommentAddResponse.Data,
        success: (type: Int, comment: Comment) -> Unit
    ) {
        // The new comment starts with an empty, mutable reply list, so addReply can append to it
        // later.
        val topComment = Comment(
            ArrayList<Comment.Child>(), data.content, data.create_time,
            data.from_info, data.id, data.level, data.likes, 0, data.to_info, data.uid
        )
        (commentResponse?.data?.list as MutableList<Comment>?)?.add(0, topComment)
        success(data.level, topComment)
    }

    /**
     * Attaches a new reply under the top comment that either has the id commentId or already holds
     * a reply with that id. Replies to replies therefore sit one level below their top comment.
     */
    fun addReply(
        data: DynamicCommentAddResponse.Data,
        commentId: Int,
        success: (type: Int, comment: Comment) -> Unit
    ) {
        val child = Comment.Child(
            data.content, data.create_time, data.from_info,
            data.id, data.level, data.likes, 0, data.to_info, data.uid
        )
        // With no cache, the reply is dropped and success is not called.
        val list = commentResponse?.data?.list ?: return
        for (comment in list) {
            // 直接评论的子回复
            if (comment.id == commentId) {
                (comment.child_list as MutableList<Comment.Child>).add(child)
                // success receives the parent top comment, with the new reply already appended to
                // it.
                success(data.level, comment)
            }
            // 在子回复列表中找到目标回复
            var matched = false
            // Scans the replies to see whether commentId names one of them.
            for (c in comment.child_list) {
                if (c.id == commentId) matched = true
            }
            if (matched) {
                (comment.child_list as MutableList<Comment.Child>).add(child)
                success(data.level, comment)
            }
        }
    }

    /**
     * Removes the top comment or reply whose id is commentId from the cached lists and calls
     * success once per removal. If nothing matches, success never runs.
     */
    fun deleteComment(commentId: Int, success: () -> Unit) {
        val list = commentResponse ?: return
        // Removing through the iterators rather than the lists avoids a
        // ConcurrentModificationException during the loop.
        val iterator = (list.data.list as MutableList<Comment>).iterator()
        while (iterator.hasNext()) {
            val comment = iterator.next()
            if (comment.id == commentId) {
                iterator.remove()
                success()
            }
            val childIterator = (comment.child_list as MutableList<Comment.Child>).iterator()
            while (childIterator.hasNext()) {
                val child = childIterator.next()
                if (child.id == commentId) {
                    childIterator.remove()
                    success()
                }
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /*  树构建                                                              */
    /* ------------------------------------------------------------------ */

    /**
     * 根据缓存的响应数据构建一级 + 二级节点树。
     */
    fun buildCommentNodes(): List<BaseNode> {
        // DynamicCommentListCallback calls this after each page. For example, a comment with 3
        // replies becomes a first node holding 2 reply nodes and ExpandNode(false), while one with
        // 2 replies holds just those 2.
        val result = ArrayList<BaseNode>()
        val list = commentResponse?.data?.list ?: return result
        for (comment in list) {
            val childNodes = ArrayList<BaseNode>()
            for (child in comment.child_list) {
                // This uses the same cap as buildChildNodesOf: once two reply nodes are in,
                // further replies are skipped.
                if (childNodes.size == MAX_CHILD_PREVIEW) continue
                childNodes.add(CommentSecondNode(child))
            }
            if (comment.child_list.size > MAX_CHILD_PREVIEW) {
                childNodes.add(ExpandNode(false))
            }
            // Each top comment becomes one first-level node that owns its preview children.
            result.add(CommentFirstNode(comment, childNodes))
        }
        return result
    }
}
