/*
 * Shows a paged list of posts for either the signed-in user or the user whose id arrives as the
 * routed "data" extra. initData compares that id with the session user id to set isSelf. For
 * someone else's list it retitles the screen and hides the add button. It then requests the first
 * page and wires the refresh, load-more and click listeners. Bus events reset currentPage to 1 and
 * reload the list, or patch comment and like counts on matching rows in place.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.subscriber.EventMessage
import app.util.ThreadUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.base.RootActivity
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.comment.CommentEvent
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.utils.UserSessionManager
import kotlinx.android.synthetic.main.activity_my_dynamic.*
import kotlin.jvm.JvmField

//动态列表
@Route(path = "/RouterPathConstants/MyDynamicListActivity")
class MyDynamicListActivity : RootActivity() {

    /**
     * Page index sent by the next request. It is public so the listener and callback objects built
     * with this activity can reach it.
     */
    var currentPage = 1
    var isSelf: Boolean = true

    @JvmField
    @Autowired(name = "data")
    var targetUid: Int = 0

    /**
     * Built lazily on first access, after supportFragmentManager is available.
     */
    private val mAdapter: DynamicFragmentRvAdapter by lazy {
        DynamicFragmentRvAdapter(supportFragmentManager, this)
    }
    val adapter: DynamicFragmentRvAdapter get() = mAdapter

    override fun eventName(): String {
        return "1706"
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_dynamic
    }

    override fun initData() {
        super.initData()
        val uid = UserSessionManager.getInstance().userId
        // For example, a targetUid of 0 with a session user id of 42 makes isSelf false, so the
        // other-user branch runs.
        isSelf = uid == targetUid
        if (!isSelf) {
            my_title.text = "TA的动态"
            ll_add_push.visibility = View.GONE
        }
        requestDynamicList()
        initListeners()
        iv_back.setOnClickListener(MyDynamicCloseListener(this))
        ll_add_push.setOnClickListener(DefaultClickListener)
    }

    private fun initListeners() {
        empty_recycler_view.setupRecyclerView(mAdapter, LinearLayoutManager(this))
        layout_refresh.setOnRefreshListener(MyDynamicRefreshListener(this))
        mAdapter.loadMoreModule.setOnLoadMoreListener(MyDynamicLoadMoreListener(this))
    }

    fun requestDynamicList() {
        /**
         * 拉取动态列表
         */
        val request = DynamicListRequest()
        // "2" requests the caller's own list, while "4" with target_uid requests another user's
        // list.
        if (isSelf) {
            request.from_type = "2"
        } else {
            request.from_type = "4"
            request.target_uid = targetUid
        }
        request.pageIndex = currentPage
        request.pageSize = 20
        startTask(
            request,
            MyDynamicListCallback(this)
        )
    }

    override fun mainEvent(message: EventMessage?) {
        super.mainEvent(message)
        if (message is DynamicPageState) {
            currentPage = 1
            requestDynamicList()
            // The delayed runnable only runs when the event carries a page, one second after the
            // reload starts.
            if (message.hasPage())
                ThreadUtils.runOnMainThreadDelayed(
                    ShowGifBoxRunnable(this, message)
                    , 1000)
        } else if (message is CountEvent) {
            currentPage = 1
            requestDynamicList()
        } else if (message is CountEvent) {
            finish()
        } else if (message is CommentEvent) {//评论的消息
            // There is no break, so every row with a matching id is updated. The position is
            // offset by headerLayoutCount because adapter positions include header rows.
            for ((index, item) in mAdapter.data.withIndex()) {
                val id: Int = item.id
                if (id == message.id) {
                    val num = message.num
                    item.comments = num.toInt()
                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                }
            }
        } else if (message is VideoSelectEvent) {
            for ((index, item) in mAdapter.data.withIndex()) {
                val id: Int = item.id
                if (id == message.index) {

                    // message.name holds the like count as text. toInt throws if it is not
                    // numeric.
                    item.likes = message.name.toInt()
                    item.self_like = 1
                    item.self_like_number = message.count
                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                }
            }
        }


    }
}
