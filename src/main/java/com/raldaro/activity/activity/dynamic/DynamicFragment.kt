/*
 * Shows a paged feed of posts in a list, with a gift-box header view and a hot-topics view each
 * inflated on their own, and reacts to bus events. initData sends the first feed request, builds
 * both header views, asks for box info and hot topics, then attaches the adapter with refresh and
 * load-more listeners. Each request goes through startTask with a callback object given this
 * fragment. Bus events reset paging, patch one post's counts in place, or arm a gift-box dialog
 * that onResume shows once.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.event.subscriber.EventMessage

import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog
import com.raldaro.activity.activity.dynamic.comment.CommentEvent
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.HotTopicListRequest
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.network.response.HotTopicListResponse
import com.raldaro.activity.utils.UserSessionManager

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_dynamic_main_normal.*

class DynamicFragment : RootFragment() {
    lateinit var giftBoxHeadView: View
    // Created on first access. Its positions count header views first, so the event handlers add
    // headerLayoutCount to a data index.
    val rvAdapter: DynamicFragmentRvAdapter by lazy {
        DynamicFragmentRvAdapter(childFragmentManager, activity)
    }
    private lateinit var tipsText: TextView
    private lateinit var boxView1: View
    private lateinit var boxView2: View
    private lateinit var boxView3: View
    private lateinit var boxView4: View
    lateinit var rlBoxGet: View
    lateinit var rlBoxOpen: View
    lateinit var startText: TextView
    lateinit var dynamicTopicView: View
    private val bannerAdapter: DynamicBannerAdapter by lazy { DynamicBannerAdapter(ArrayList()) }
    // Gets topicList as it is when first touched, which happens inside initTopicView.
    val hotTopicsAdapter: DynamicHotTopicsAdapter by lazy {
        DynamicHotTopicsAdapter(
            topicList
        )
    }
    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(activity, 2) }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }
    private val dynamicRequest: DynamicListRequest by lazy { DynamicListRequest() }
    // Starts at 1. Both refresh and DynamicPageState reset it to 1 before loadDynamicList sends
    // the current value.
    var pageIndex = 1
    var tabType = 1
    // Set by DynamicPageState and read by onResume, which passes it to the gift-box dialog.
    private var giftBoxId = 0
    private var showGiftBox = false
    var topicList: ArrayList<HotTopicListResponse.DataData.ListData> = ArrayList()
    // A linked set keeps insertion order and holds only one of any equal items.
    var dynamicItems = linkedSetOf<BaseDynamicInfoResponse>()
    override fun layoutId(): Int = R.layout.fragment_dynamic_main_normal

    override fun eventName(): String = "3700"

    // The feed request is sent before initRecyclerView attaches the adapter. The header views are
    // inflated before that too.
    override fun initData() {
        super.initData()
        loadDynamicList()
        initGiftBoxHead()
        requestBoxInfo()
        initTopicView()
        loadHotTopics()
        initRecyclerView()
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        when (event) {
            is DynamicPageState -> {
                // When the event carries a page, that value becomes the gift-box id and the dialog
                // is armed for the next onResume. Either way the feed reloads from page 1.
                if (event.hasPage()) {
                    giftBoxId = event.page
                    showGiftBox = true
                } else {
                    showGiftBox = false
                }
                this.pageIndex = 1
                loadDynamicList()
            }

            is DynamicPlaceholderData -> {

            }
            is CommentEvent -> {
                // Every item whose id matches is updated, not only the first. For example, with
                // one header view, data index 3 is refreshed at adapter position 4.
                for ((position, item) in rvAdapter.data.withIndex()) {
                    if (item.id == event.id) {
                        item.comments = event.num.toInt()
                        rvAdapter.
                        notifyItemChanged(position + rvAdapter.headerLayoutCount)
                    }
                }
            }
            is VideoSelectEvent -> {
                // The item id is matched against event.index. event.name supplies the like count,
                // and event.count supplies self_like_number.
                for ((position, item) in rvAdapter.data.withIndex()) {
                    if (item.id == event.index) {
                        item.likes = event.name.toInt()
                        item.self_like = 1
                        item.self_like_number = event.count
                        rvAdapter.notifyItemChanged(position + rvAdapter.headerLayoutCount)
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after showing, so one DynamicPageState event opens the dialog at
        // most once.
        if (showGiftBox) {
            DynamicGifBoxDialog.show(
                childFragmentManager,
                giftBoxId,
            )
            showGiftBox = false
        }
    }

    fun requestBoxInfo() {
        // Asks for box info with the dialog flag false. requestBoxStatus sends the same request
        // but lets the caller choose the flag.
        startTask(
            EmptyRequest(ApiUrls.MomentApi.momentCheckBox),
            DynamicHeaderCallback(this, false)
        )
    }

    private fun initGiftBoxHead() {
        // Inflated with no parent, so the view is not attached here.
        giftBoxHeadView = layoutInflater.inflate(R.layout.gift_box_top, null)
        tipsText = giftBoxHeadView.findViewById(R.id.tv_tips_text)!!
        startText = giftBoxHeadView.findViewById(R.id.tv_start)!!
        boxView1 = giftBoxHeadView.findViewById(R.id.view1)!!
        boxView2 = giftBoxHeadView.findViewById(R.id.view2)!!
        boxView3 = giftBoxHeadView.findViewById(R.id.view3)!!
        boxView4 = giftBoxHeadView.findViewById(R.id.view4)!!
        rlBoxGet = giftBoxHeadView.findViewById(R.id.rl_box_get)!!
        rlBoxOpen = giftBoxHeadView.findViewById(R.id.rl_open_box)!!
        arrowImage = giftBoxHeadView.findViewById(R.id.iv_arrow)!!
    }

    private lateinit var arrowImage: ImageView

    private fun initRecyclerView() {
        empty_recycler_view.setupRecyclerView(
            rvAdapter,
            layoutManager
        )

        layout_refresh.setOnRefreshListener(DynamicFragmentRefreshListener(this))
        // Load-more fires when 10 items remain before the end, which is half of a 20-item page.
        rvAdapter.loadMoreModule.preLoadNumber = 10
        rvAdapter.animationEnable = true
        rvAdapter.loadMoreModule.setOnLoadMoreListener(DynamicFragmentLoadMoreListener(this))
        // The auto-play listener is given an empty callback.
        empty_recycler_view.recyclerView.addOnScrollListener(DynamicRvAutoPlayListener(layoutManager) {

        })
    }


    fun loadDynamicList() {
        val userSession = UserSessionManager.getInstance()
        val checkType = userSession.checkType
        // If checkType is null, or is none of the three cases, sex keeps whatever value the reused
        // lazy request last held.
        if (null != checkType) {
            when (checkType) {
                DynamicSexFilterDialog.CheckType.TYPE_ALL -> {
                    // The mapping is all to -1, male to 0 and female to 1.
                    dynamicRequest.sex = -1
                }

                DynamicSexFilterDialog.CheckType.TYPE_MALE -> {
                    dynamicRequest.sex = 0
                }

                DynamicSexFilterDialog.CheckType.TYPE_FEMALE -> {
                    dynamicRequest.sex = 1
                }

                else -> {

                }
            }
        }

        // Page size is 20. So page 2 asks for items 21 to 40 in whatever order the server uses.
        dynamicRequest.pageIndex = pageIndex
        dynamicRequest.from_type = "1"
        dynamicRequest.pageSize = 20
        startTask(
            dynamicRequest,
            DynamicListCallback(this),
        )
    }

    fun refresh() {
        this.pageIndex = 1
        loadDynamicList()
    }

    fun loadHotTopics() {
        startTask(HotTopicListRequest(), HotTopicCallback(this))
    }


    private fun requestBoxStatus(showGiftDialog: Boolean) {

        startTask(
            EmptyRequest(ApiUrls.MomentApi.momentCheckBox),
            DynamicHeaderCallback(this, showGiftDialog)
        )
    }


    private fun initTopicView() {
        dynamicTopicView = layoutInflater.inflate(R.layout.dynamic_topic_view, null)

        // 设置适配器
        val topicRecyclerView: RecyclerView = dynamicTopicView.findViewById(R.id.recycler_view)!!
        topicRecyclerView.adapter = hotTopicsAdapter

        // 设置布局管理器
        val hotTopicRecyclerView: RecyclerView = dynamicTopicView.findViewById(R.id.recycler_view)!!
        hotTopicRecyclerView.layoutManager = gridLayoutManager

        // 设置点击监听器
        val allTopicLayout: LinearLayout = dynamicTopicView.findViewById(R.id.all_topic)!!
        allTopicLayout.setOnClickListener {
            // Clicks on the all-topics row are handed to AllDynamicTopicClickListener with the
            // clicked view.
            AllDynamicTopicClickListener.onClick(it)
        }
    }

    companion object {
        /**
         * With JvmField, TAG is exposed to Java as a static field instead of through a getter.
         */
        @JvmField
        val TAG = "DynamicPlayer"
    }


}
