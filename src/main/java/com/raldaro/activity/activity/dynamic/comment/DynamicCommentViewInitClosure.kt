/*
 * Handles taps on items in the comment list, which has two levels: top-level comments and replies
 * under them. The list item's view type picks the level, and the tapped view's id picks the
 * action. The action is either opening the author's detail page through the Router, liking the
 * item through the DynamicCommentView, or writing a reply. A reply goes through the inline
 * DynamicCommentInputView when one is given, or through a bottom DynamicVideoInputDialog
 * otherwise. The new reply is sent with momentId and, once it succeeds, inserted into the comment
 * view's adapter.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.view.View
import androidx.fragment.app.FragmentManager
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNode
import com.raldaro.activity.activity.dynamic.comment.provider.CommentSecondNode
import com.raldaro.activity.utils.UserSessionManager

/**
 * Item点击事件
 */
internal class DynamicCommentViewInitClosure internal constructor(
    internal val commentView: DynamicCommentView,
    internal val inputView: DynamicCommentInputView?,
    internal val fragmentManager: FragmentManager?,
    internal val momentId: Int
) : (BaseViewHolder, View, BaseNode, Int) -> Unit {
    /**
     * The tap is routed in two steps, first by the item's level and then by the id of the view
     * that was clicked. A view id that matches no branch does nothing.
     */
    override fun invoke(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // View type 1 is a top-level CommentFirstNode and type 2 is a CommentSecondNode reply; any
        // other view type is ignored.
        when (helper.itemViewType) {
            1 -> {
                //评论的点赞、评论、点头像
                val comment = (data as CommentFirstNode).comment
                when (view.id) {
                    R.id.tv_name, R.id.iv_avatar -> {//点击用户
                        val the = UserSessionManager.getInstance()
                        // The !! throws if the comment, its from_info or its sex is null. When
                        // isMaleValue is true the female detail route is chosen, otherwise the
                        // male one.
                        val routeParams = if (the.isMaleValue(comment?.from_info?.sex!!)) {
                            RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
                        } else {
                            RouteParams("/RouterPathConstants/UserMaleDetailActivity")
                        }
                        //跳转
                        routeParams.nameParam = comment?.uid
                        routeParams.from = "13"
                        Router.navigate(routeParams)
                    }
                    R.id.tv_content, R.id.tv_date, R.id.tv_huifu -> {//回复评论
                        val userName = comment?.from_info?.nickname
                        // With no inline input view, the reply needs a fragment manager to open
                        // the dialog. If both are null, the tap does nothing.
                        if (inputView == null) {
                            if (fragmentManager != null) {
                                DynamicVideoInputDialog.show(
                                    fragmentManager, DynamicCommentViewInitSpecialInlinedLetLambda1x1(
                                        this@DynamicCommentViewInitClosure, data, comment
                                    ), hint = "回复$userName"
                                )
                            }
                        } else {
                            // The inline path sets the "reply to" hint and the send action, then
                            // takes focus so the user can type straight away.
                            inputView.setupInput("回复$userName", DynamicCommentViewInitClosure1x2(
                                this@DynamicCommentViewInitClosure, data, comment))
                            inputView.getFocus()
                        }
                    }
                    R.id.ll_aggre -> {//点赞
                        // The !! throws if the node carries no comment.
                        commentView.praiseComment(comment!!)
                    }
                }
            }
            2 -> {
                //子评论的点赞、评论、点头像
                val secondNode = data as CommentSecondNode
                val child = secondNode.child
                // findParentNode maps the reply's adapter position to the index of its top-level
                // comment. That parent is needed later so a new reply can be inserted under it.
                val commentNode = commentView.mAdapter.data[commentView.mAdapter.findParentNode(position)]
                val firstNode = commentNode as CommentFirstNode
                when (view.id) {
                    R.id.tv_name, R.id.iv_avatar -> {//点击头像
                        val the = UserSessionManager.getInstance()
                        val routeParams = if (the.isMaleValue(child?.from_info?.sex!!)) {
                            RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
                        } else {
                            RouteParams("/RouterPathConstants/UserMaleDetailActivity")
                        }
                        // For a reply, the author id comes from from_info, unlike the top-level
                        // branch, which uses the comment's uid.
                        routeParams.nameParam = child?.from_info?.uid
                        routeParams.from = "13"
                        Router.navigate(routeParams)
                    }
                    R.id.tv_name_passvice -> {//点击被回复的用户
                        val the = UserSessionManager.getInstance()
                        val routeParams = if (the.isMaleValue(child?.from_info?.sex!!)) {
                            RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
                        } else {
                            RouteParams("/RouterPathConstants/UserMaleDetailActivity")
                        }
                        //跳转
                        routeParams.nameParam = child?.to_info?.uid
                        routeParams.from = "13"
                        Router.navigate(routeParams)
                    }
                    R.id.tv_content, R.id.tv_date, R.id.tv_huifu -> {//回复子评论
                        val userName = child?.from_info?.nickname
                        if (inputView == null) {
                            if (fragmentManager != null) {
                                DynamicVideoInputDialog.show(
                                    fragmentManager, DynamicCommentViewInitSpecialInlinedLetLambda1x2(
                                        this@DynamicCommentViewInitClosure,
                                        firstNode, child
                                    ), hint = "回复$userName"
                                )
                            }
                        } else {
                            // it!! throws if the input hands over null text. child.id and
                            // child.uid are sent as the reply target, so the new reply addresses
                            // this child, not the top-level comment.
                            inputView.setupInput("回复$userName") {
                                commentView.dataModel.addComment(
                                    momentId,
                                    it!!,
                                    { _, childNode ->
                                        inputView.clearInput()
                                        // Level 2 inserts the new reply under firstNode, not under
                                        // the child it answers, so the list never goes deeper than
                                        // two levels.
                                        commentView.addComment(2, childNode, firstNode)
                                    },
                                    child!!.id,
                                    child.uid
                                )
                            }
                            inputView.getFocus()
                        }
                    }
                    R.id.ll_aggre -> {//点赞子评论
                        // The !! throws if the reply node has no child data.
                        commentView.praiseChild(child!!)
                    }
                }
            }
        }
    }

}
