/*
 * Hosts a paged, auto-playing video feed. initData attaches the adapter, wires the load-more,
 * swipe-refresh and item-child-click listeners, each of which receives this fragment, and then
 * requests the first page. loadData fills the single shared dynamicRequest from the saved sex
 * filter and the current page and hands it to a callback. onResume and onPause flip isResumed and
 * start or stop playback, and bus events restart or stop playback or update one post's comment
 * count.
 */
package com.raldaro.activity.activity.dynamic.video

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.subscriber.EventMessage
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog
import com.raldaro.activity.activity.dynamic.DynamicFlagData
import com.raldaro.activity.activity.dynamic.DynamicReloadEvent
import com.raldaro.activity.activity.dynamic.comment.CommentEvent
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.VideoPlayerAdapter
import kotlinx.android.synthetic.main.fragment_dynamic_video_list.*

class DynamicVideoFragment : RootFragment() {

    // Gates DynamicReloadEvent: while the fragment is paused, a reload event stops playback
    // instead of starting it.
    private var isResumed = false

    val mAdapter by lazy {
        VideoPlayerAdapter(childFragmentManager, activity as AppCompatActivity?)
    }

    val dynamicRequest by lazy { DynamicListRequest() }
    // Starts at 1. refresh() sets it back to 1, and nothing in this class advances it.
    var pageIndex = 1
    var isRefreshing = false
    var isLoadingEnabled = true

    override fun layoutId(): Int {
        return R.layout.fragment_dynamic_video_list
    }

    override fun eventName(): String {
        return "3703"
    }

    override fun initData() {
        super.initData()
        rv_video.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener(DynamicVideoLoadMoreListener(this))
        refresh_layout.setOnRefreshListener(DynamicVideoRefreshListener(this))
        mAdapter.setOnItemChildClickListener(DynamicVideoItemChildClickListener(this))
        loadData()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        mAdapter.stopVideo()
        // Closes the comment sheet opened through the companion show() so that it does not stay
        // over a paused feed.
        DynamicVideoCommentDialog.dismissCurrent()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        mAdapter.startAutoPlay()
    }

    fun loadData() {
        // Maps the saved sex filter onto the request.
        when (UserSessionManager.getInstance().checkType) {
            DynamicSexFilterDialog.CheckType.TYPE_ALL -> dynamicRequest.sex = -1
            DynamicSexFilterDialog.CheckType.TYPE_MALE -> dynamicRequest.sex = 0
            DynamicSexFilterDialog.CheckType.TYPE_FEMALE -> dynamicRequest.sex = 1
            else -> {

            }
        }
        // For example, after refresh() this requests page 1 with 5 items and from_type "5".
        dynamicRequest.pageIndex = pageIndex
        dynamicRequest.from_type = "5"
        dynamicRequest.pageSize = 5
        startTask(dynamicRequest, DynamicVideoDataCallback(this))
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        if (event is DynamicReloadEvent) {
            // Playback resumes and DynamicFlagData(true) is sent only if the event asks for a
            // reload and the fragment is resumed. Every other case stops the video.
            if (event.isReload && isResumed) {
                mAdapter.startAutoPlay()
                sendEvent(DynamicFlagData(true))
            } else {
                mAdapter.stopVideo()
            }
        } else if (event is CommentEvent) {
            // Every item whose id matches gets its comment count from event.num; for example, "12"
            // becomes 12. Its row is then redrawn and playback restarts. A non-numeric num makes
            // parseInt throw NumberFormatException.
            mAdapter.data.forEachIndexed { index, baseDynamicInfoResponse ->
                if (baseDynamicInfoResponse.id == event.id) {
                    baseDynamicInfoResponse.comments = Integer.parseInt(event.num)
                    mAdapter.notifyItemChanged(index)
                    mAdapter.startVideo()
                }
            }
        }
    }

    fun refresh() {
        isRefreshing = true
        // The synthetic view is null once the view is gone, and then nothing reloads, although
        // isRefreshing has already been set to true.
        val refreshView: SwipeRefreshLayout? = refresh_layout
        refreshView?.let {
            refreshView.isRefreshing = true
            pageIndex = 1
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
