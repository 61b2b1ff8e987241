/*
 * Shows comment notifications as a paged list. initData sets up the title bar, the list and the
 * adapter's load-more and child-click listeners. Every onResume goes back to page 1 and loads
 * again. loadComments requests 20 items for the current page and passes the result to
 * CommentMeRequestCallback, which is given this activity. The internal page and adapter accessors
 * are there for helpers such as that callback.
 */
package com.raldaro.activity.activity.dynamic.comment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.CommentNotificationListRequest
import com.raldaro.activity.network.reqeust.MomentDetailRequest
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/CommentMeActivity")
class CommentMeActivity : BaseActivity() {
	/**
	 * Pages start at 1 here, not 0.
	 */
	private var pageIndex = 1
	/**
	 * Lazy, so the adapter is only built the first time value is read.
	 */
	private val mAdapter = lazy {
		CommentMeAdapter()
	}

	internal fun loadComments() {
		val request = CommentNotificationListRequest()
		request.pageIndex = pageIndex
		request.pageSize = 20
		sendRequest(request, CommentMeRequestCallback(this))
	}

	override fun shouldInitModuleTwo(): Boolean = true

	override fun getLayoutId(): Int {
		return R.layout.activity_praise_me
	}

	override fun isImmersive(): Boolean {
		return true
	}

	override fun initData() {
		super.initData()
		findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("评论通知")
		findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow, CommentMeBackListener(this))
		val simpleRecyclerView = findViewById<RecyclerView>(R.id.rv_list)!!
		simpleRecyclerView.adapter = mAdapter.value
		simpleRecyclerView.layoutManager = LinearLayoutManager(this)
		mAdapter.value.loadMoreModule.setOnLoadMoreListener(CommentMeLoadMoreListener(this))
		mAdapter.value.setOnItemChildClickListener(CommentMeItemClickListener(this))
	}

	override fun onResume() {
		super.onResume()
		// Resetting before the load makes each return to this screen fetch the first page again.
		pageIndex = 1
		loadComments()
	}

	/**
	 * The action is not part of the request. It is only handed to the callback together with the
	 * moment id.
	 */
	internal fun requestMomentDetail(momentId: Int, action: Int) {
		val request = MomentDetailRequest()
		request.moment_id = momentId
		sendRequest(request, DynamicDetailCallback(action, momentId))
	}

	internal fun getPageIndex() = pageIndex

	internal fun setPageIndex(value: Int) {
		pageIndex = value
	}

	internal fun getAdapter() = this.mAdapter.value
}
