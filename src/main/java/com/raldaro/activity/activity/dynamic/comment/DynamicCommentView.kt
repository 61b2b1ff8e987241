/*
 * A FrameLayout that shows a moment's comments as a two-level tree in a RecyclerView driven by
 * DynamicCommentAdapter, and keeps the heading count in step with likes, adds and deletes. init
 * must run first: it stores momentId, creates the lateinit mAdapter, starts the first load and
 * wires the list, so any method touching mAdapter before init would throw. Loading, posting and
 * deleting go through the shared DynamicCommentManager object (dataModel). The view changes the
 * count in dataModel.commentResponse locally instead of fetching it again. After every add or
 * delete, the view refreshes the title and posts a sticky CommentEvent carrying the new count text
 * and momentId.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventDispatcher
import app.network.HttpClientFactory
import app.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.comment.provider.CommentFirstNode
import com.raldaro.activity.activity.dynamic.comment.provider.CommentSecondNode
import com.raldaro.activity.activity.dynamic.comment.provider.ExpandNode
import com.raldaro.activity.network.reqeust.CommentPraiseRequest
import com.raldaro.activity.network.response.DynamicCommentListResponse
import com.raldaro.activity.utils.KeyboardUtils

/**
 * 动态评论视图封装类
 * 所有评论相关的UI和逻辑都封装在这里
 */
class DynamicCommentView : FrameLayout {
    
    // 动态ID
    var momentId: Int = 0
    // 页码
    var pageIndex: Int = 1
    // 适配器
    internal lateinit var mAdapter: DynamicCommentAdapter
    // 评论数据管理器
    internal val dataModel by lazy { DynamicCommentManager }
    
    /**
     * Every constructor inflates the same layout into this view, so the tv_comments and rv_list
     * lookups below work whichever constructor the layout inflater uses.
     */
    constructor(context: Context) : super(context, null) {
        inflate(context, R.layout.dynamic_comment_layout, this)
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.dynamic_comment_layout, this)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.dynamic_comment_layout, this)
    }
    
    /**
     * 更新评论标题
     */
    fun updateCommentTitle() {
        // 如果评论数量为0，显示"全部评论"；否则显示"全部评论 (数量)"
        if(dataModel.getCommentCountText() == "0") {
            // The count text is compared as a string, so only the exact text "0" drops the number
            // from the heading.
            findViewById<TextView>(R.id.tv_comments)!!.text = "全部评论"
        } else {
            findViewById<TextView>(R.id.tv_comments)!!.text = "全部评论 (${dataModel.getCommentCountText()})"
        }
    }
    
    /**
     * 设置评论数据到UI
     */
    fun setData(momentId: Int) {
        // onSuccess replaces the whole adapter list rather than appending, then rebuilds the title
        // from the manager's count. The other two callbacks only settle the load-more footer.
        dataModel.loadComments(
            momentId,
            pageIndex,
            onSuccess = { comments ->
                // 设置评论数据到适配器
                mAdapter.setList(comments)
                // 更新评论标题
                updateCommentTitle()
            },
            onLoadMoreComplete = {
                // 加载更多数据
                mAdapter.loadMoreModule.loadMoreComplete()
            },
            onLoadMoreEnd = {
                // 没有更多数据
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }
        )
    }
    
    /**
     * 滚动到顶部
     */
    fun scrollToTop() {
        findViewById<RecyclerView>(R.id.rv_list)?.scrollToPosition(0)
    }
    
    /**
     * 点赞评论
     */
    internal fun praiseComment(data: DynamicCommentListResponse.Data.Comment) {
        // type is 1 when self_like is 0 and 2 otherwise, so a comment already liked sends 2. The
        // callback receives this view and the comment so it can update both once the response
        // arrives.
        val request = CommentPraiseRequest()
        request.comment_id = data.id
        data.apply {
            //点赞
            request.type = if (self_like == 0) 1 else 2
        }
        
        HttpClientFactory.request(request, CommentLikeCallback(this, data))
    }
    
    /**
     * 点赞子评论
     */
    internal fun praiseChild(data: DynamicCommentListResponse.Data.Comment.Child) {
        val request = CommentPraiseRequest()
        request.comment_id = data.id
        data.apply {
            //点赞
            request.type = if (self_like == 0) 1 else 2
        }
        
        HttpClientFactory.request(request, ChildLikeCallback(this, data))
    }
    
    /**
     * 删除评论（公开方法）
     * 供外部调用，需要传入momentId和评论节点
     */
    fun deleteComment(momentId: Int, data: BaseNode) {
        // All list and count changes run only in the success callback of dataModel.deleteComment.
        // The event below uses the momentId stored by init, not this parameter.
        dataModel.deleteComment(momentId) {
            when (data) {
                is CommentSecondNode -> {
                    // findParentNode returns an index into mAdapter.data, which the next line uses
                    // to fetch the parent comment.
                    val parentNode = mAdapter.findParentNode(data)
                    val parentData = mAdapter.data[parentNode]
                    val subNode = parentData.childNode
                    
                    if (subNode != null) {
                        var expandNode: ExpandNode? = null
                        subNode.forEach {
                            if (it is ExpandNode) {
                                expandNode = it
                            }
                        }
                        
                        // With one child, that child is the reply being deleted, so all children
                        // are cleared. With two children where one is an expanded ExpandNode, the
                        // expand node goes along with the reply. In every other case only the
                        // deleted reply is removed.
                        when (subNode.size) {
                            1 -> {
                                mAdapter.nodeReplaceChildData(parentData, arrayListOf())
                            }
                            2 -> {
                                if (expandNode != null) {
                                    if (expandNode?.expanded == true) {
                                        mAdapter.nodeReplaceChildData(parentData, arrayListOf())
                                    } else {
                                        mAdapter.nodeRemoveData(parentData, data)
                                    }
                                } else {
                                    mAdapter.nodeRemoveData(parentData, data)
                                }
                            }
                            else -> {
                                mAdapter.nodeRemoveData(parentData, data)
                            }
                        }
                    }
                    // Drops the total by one. This needs commentResponse and its data to be loaded
                    // already, or the !! throws.
                    dataModel.commentResponse?.data?.comments = dataModel.commentResponse?.data?.comments!! - 1
                }
                is CommentFirstNode -> {
                    // The position is read before any removal so removeAt below targets the right
                    // row.
                    val deletedPosition = mAdapter.getItemPosition(data)
                    val itemDatas = mAdapter.data
                    val itemDataSize = itemDatas.size
                    var fistNodeSum = 0
                    
                    for (it in itemDatas) {
                        if (it is CommentFirstNode) {
                            fistNodeSum++
                        }
                    }
                    
                    // The replies under this comment are counted so they leave the total with it.
                    // For example, a count of 10 minus a comment with 2 replies gives 10 - 1 - 2 =
                    // 7.
                    var childNodeSum = 0
                    val subItemData = data.childNode
                    if (subItemData != null) {
                        subItemData.forEach {
                            if (it is CommentSecondNode) {
                                childNodeSum++
                            }
                        }
                    }
                    
                    // When this is the only row or the only first-level comment, the list is reset
                    // to empty so the empty view set in init shows. Otherwise just this row is
                    // removed.
                    if ((itemDataSize == 1) || (fistNodeSum == 1)) {
                        mAdapter.setList(arrayListOf<BaseNode>())
                    } else {
                        mAdapter.removeAt(deletedPosition)
                    }
                    dataModel.commentResponse?.data?.comments = dataModel.commentResponse?.data?.comments!! - 1 - childNodeSum
                }
            }
            
            updateCommentTitle()
            EventDispatcher.postSticky(CommentEvent(dataModel.getCommentCountText(), this@DynamicCommentView.momentId))
        }
    }
    
    /**
     * 添加评论
     * @param level 评论层级：1表示一级评论，2表示二级评论
     * @param newData 新评论数据
     * @param parentNode 父节点（仅当level=2时需要）
     */
    fun addComment(level: Int, newData: DynamicCommentListResponse.Data.Comment, parentNode: CommentFirstNode? = null) {
        // The count is raised and announced before the node is inserted. A level other than 1 or 2
        // changes only the count and the title.
        ToastUtils.showToast("评论成功")
        dataModel.commentResponse?.data?.comments = dataModel.commentResponse?.data?.comments!! + 1
        updateCommentTitle()
        EventDispatcher.postSticky(CommentEvent(dataModel.getCommentCountText(), momentId))
        
        when (level) {
            1 -> mAdapter.addData(0, CommentFirstNode(newData, arrayListOf()))
            // Level 2 needs parentNode, or the !! throws. The parent's children are replaced with
            // the manager's preview list instead of having one reply appended.
            2 -> mAdapter.nodeReplaceChildData(parentNode!!, dataModel.buildPreviewChildren(newData))
        }
        
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(this)
    }
    
    /**
     * 初始化评论视图
     * @param momentId 动态ID
     * @param pageIndex 页码
     * @param inputView 评论输入视图（用于二级评论）
     * @param fragmentManager Fragment管理器（可选，用于二级评论）
     */
    @SuppressLint("SetTextI18n")
    fun init(momentId: Int, pageIndex: Int, inputView: DynamicCommentInputView?, fragmentManager: FragmentManager? = null) {
        this.momentId = momentId
        this.dataModel.currentPage = pageIndex
        
        // 创建适配器
        mAdapter = DynamicCommentAdapter(DynamicCommentViewInitClosure(this, inputView, fragmentManager, momentId))
        
        // mAdapter has to exist before this call because the load callbacks write into it.
        setData(momentId)
        
        // The empty view and load-more listener are attached to the adapter that was just created,
        // and the listener is given this view and momentId for later pages.
        findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicCommentView.mAdapter
            // 设置空视图
            this@DynamicCommentView.mAdapter.setEmptyView(R.layout.empty_dynamic_comment)
            // 设置加载更多监听器
            this@DynamicCommentView.mAdapter.loadMoreModule.setOnLoadMoreListener(DynamicCommentLoadMoreListener(this@DynamicCommentView, momentId))
        }
    }
}
