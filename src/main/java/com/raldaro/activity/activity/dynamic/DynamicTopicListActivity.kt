/*
 * Shows one topic's header and paged list of posts, and fades a title bar in as the first item
 * scrolls away. initData sets the title, wires the list, refresh, load-more and click listeners,
 * then requests topic info; requestDynamicList builds each page request from pageIndex, id and the
 * session's sex filter. Separate callback and listener classes receive this activity and reach
 * back into it, with the companion's setTopicDetail and reloadDynamicList as entry points. A
 * DynamicPageState event restarts paging from page 1.
 */
package com.raldaro.activity.activity.dynamic

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.subscriber.EventMessage
import app.core.analytics.EventBuilder
import app.notch.NotchFactory
import app.statusbar.StatusBarController
import app.util.DensityUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.network.reqeust.TopicInfoRequest
import com.raldaro.activity.network.response.TopicDetailResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_topic_dynamic.*

@Route(path = "/RouterPathConstants/DynamicTopicListActivity")
class DynamicTopicListActivity : BaseActivity() {

    // Stays 0 when the "data" extra is missing; it is sent as tag_id in both requests and reported
    // as the event's "position".
    @Autowired(name = "data")
    @JvmField
    var id: Int = 0

    @Autowired(name = "name")
    @JvmField
    var topicName: String = ""

    var topicDetail: TopicDetailResponse? = null
    var topHeaderView: View? = null
    // Starts at 1 and is reset to 1 only by DynamicPageState here; any other change to it happens
    // outside this class.
    var pageIndex = 1

    // Created on first access, which is initRecyclerView during initData.
    val mAdapter by lazy {
        DynamicFragmentRvAdapter(
            this@DynamicTopicListActivity.supportFragmentManager,
            this@DynamicTopicListActivity
        )
    }

    override fun isImmersive(): Boolean = true
    override fun layoutId(): Int = R.layout.activity_topic_dynamic
    override fun shouldInitModuleTwo(): Boolean = true

    private fun requestTopicInfo() {
        startTask(TopicInfoRequest().also {
            it.tag_id = id
        }, TopicDetailCallback(this))
    }

    fun requestDynamicList() {
        startTask(DynamicListRequest().also {
            it.pageIndex = pageIndex
            it.from_type = "3"
            it.pageSize = 10
            it.tag_id = id
            // Maps the filter to the request's sex: all is -1, male 0, female 1; any other value
            // leaves sex at the request's default.
            when (UserSessionManager.getInstance().checkType) {
                DynamicSexFilterDialog.CheckType.TYPE_ALL -> {
                    it.sex = -1
                }
                DynamicSexFilterDialog.CheckType.TYPE_MALE -> {
                    it.sex = 0
                }
                DynamicSexFilterDialog.CheckType.TYPE_FEMALE -> {
                    it.sex = 1
                }
            }
        }, TopicListCallback(this))
    }

    private fun initRecyclerView() {
        empty_recycler_view.setupRecyclerView(
            mAdapter, LinearLayoutManager(this)
        )

        // Adds a 4dp divider coloured #F6F6F6 between items.
        empty_recycler_view.addItemDecorationOnce(
            RecyclerViewDivider(
                this@DynamicTopicListActivity,
                RecyclerView.VERTICAL, DensityUtil.dp2px(4f),
                Color.parseColor("#F6F6F6")
            )
        )

        layout_refresh.setOnRefreshListener(
            TopicListRefreshListener(
                this@DynamicTopicListActivity
            )
        )

        mAdapter.loadMoreModule.setOnLoadMoreListener(
            TopicLoadMoreListener(
                this@DynamicTopicListActivity
            )
        )

        // Inflated with no parent, so the root's layout_ attributes in item_topic_top are not
        // applied.
        topHeaderView =
            this@DynamicTopicListActivity.layoutInflater.inflate(R.layout.item_topic_top, null)

        mAdapter.addHeaderView(
            topHeaderView!!
        )

        empty_recycler_view.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Looked up on every scroll event; the cast throws if the returned object is not a
                // StatusBarController.
                val notch = NotchFactory.create(
                    this@DynamicTopicListActivity,
                    2
                ) as StatusBarController
                val recyclerView =
                    this@DynamicTopicListActivity.empty_recycler_view.recyclerView
                val firstVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The fade applies only while item 0 is the first visible one; otherwise the else
                // branch forces the fully scrolled look.
                if (firstVisibleItem == 0) {
                    val firstVisibleItemView =
                        (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(
                            firstVisibleItem
                        )
                    if (firstVisibleItemView != null) {
                        // How far item 0's top has moved above the list's top edge, in pixels.
                        val scrollY = -firstVisibleItemView.top
                        // Past 100dp the title bar is fully shown and the status bar is set
                        // non-light.
                        if (scrollY > DensityUtil.dp2px(100f)) {
                            notch.setLightStatusBar(
                                this@DynamicTopicListActivity,
                                false
                            )
                            this@DynamicTopicListActivity.white_back.alpha = 0f
                            this@DynamicTopicListActivity.titleBar.alpha = 1f
                            this@DynamicTopicListActivity.iv_filter.setImageResource(R.drawable.pic_dt_sx)
                        } else {
                            // Scales scrollY onto 0..256 over 700px. Example: scrollY 175 gives
                            // alpha 64, a light status bar, realAplpha 0.25, white_back 0.75 and
                            // titleBar 0.25; scrollY 350 gives 128, so the status bar turns
                            // non-light.
                            val alpha = (scrollY * 256.0f / 700).toInt()
                            notch.setLightStatusBar(
                                this@DynamicTopicListActivity,
                                alpha < 128
                            )
                            val realAplpha = alpha * 1.0f / 256
                            this@DynamicTopicListActivity.run {
                                white_back.alpha = 1 - realAplpha
                                titleBar.alpha = realAplpha
                                // The second filter icon is used while the title bar is only
                                // partly shown; the first one returns once it is fully shown.
                                iv_filter.setImageResource(R.drawable.pic_dt_sx2)
                            }
                        }
                    }
                } else {
                    // Same end state as scrolling past 100dp, so the look is consistent once item
                    // 0 leaves the screen.
                    notch.setLightStatusBar(
                        this@DynamicTopicListActivity,
                        false
                    )
                    this@DynamicTopicListActivity.white_back.alpha = 0f
                    this@DynamicTopicListActivity.titleBar.alpha = 1f
                    this@DynamicTopicListActivity.iv_filter.setImageResource(R.drawable.pic_dt_sx)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // Shows the route-supplied name right away, before the topic info request completes.
        tv_title.text = topicName
        initRecyclerView()
        requestTopicInfo()
        iv_back.setOnClickListener(
            TopicBackClickListener(
                this@DynamicTopicListActivity
            )
        )

        join_topic.setOnClickListener(
            TopicPublishClickListener(
                this@DynamicTopicListActivity
            )
        )

        iv_filter.setOnClickListener(
            FilterClickListener(
                this@DynamicTopicListActivity
            )
        )
    }

    companion object {
        fun setTopicDetail(activity: DynamicTopicListActivity, response: TopicDetailResponse?) {
            activity.topicDetail = response
        }

        fun reloadDynamicList(activity: DynamicTopicListActivity) {
            activity.requestDynamicList()
        }
    }

    override fun eventName(): String = "3718"

    override fun eventValue(): EventBuilder = EventBuilder.create().put("position", id.toString())

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        // Resets to page 1 before reloading so the list restarts from the first page under the
        // current filter.
        if (event is DynamicPageState) {
            pageIndex = 1
            requestDynamicList()
        }
    }
}
