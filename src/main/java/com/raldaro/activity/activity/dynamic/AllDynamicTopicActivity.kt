/*
 * Shows a routed, paged list of topics with pull-to-refresh and load-more. initData sets up the
 * title bar, the empty-aware recycler view and its empty page, and then requests the first page.
 * After that, the refresh and load-more listeners are attached. requestTopics tracks the page
 * number and hands the refresh flag to TopicListCallback3. The companion's accessors let that
 * callback and the listener classes, which each receive the activity, reach the private topicList
 * and mAdapter. The nested adapter draws each topic name between image spans, and an item that
 * AppUtils.isOne counts as hot gets a second icon.
 */
package com.raldaro.activity.activity.dynamic

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.image.load.ImageLoader
import app.util.AppUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.TopicListRequest
import com.raldaro.activity.network.response.TopicListResponse
import com.raldaro.activity.network.response.TopicListResponse.DataData.ListData
import com.raldaro.activity.widget.DutaSmartRefreshLayout
import com.raldaro.activity.widget.EmptyPageView
import com.raldaro.activity.widget.EmptyRecyclerView
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/AllDynamicTopicActivity")
class AllDynamicTopicActivity : BaseActivity() {
    override fun eventName(): String {
        return "3717"
    }

    override fun layoutId(): Int {
        return R.layout.activity_all_topic
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    private val topicList: ArrayList<TopicListResponse.DataData.ListData> = ArrayList()
    private val mAdapter: AllDynamicTopicAdapter by lazy { AllDynamicTopicAdapter() }
    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Holds the last requested page. Refresh sets it to 0 and every request then increments it, so
     * pages are 1-based: a refresh asks for page 1, and two load-mores after it ask for pages 2
     * and 3.
     */
    private var pageIndex = 0

    /**
     * Increments pageIndex before the request is sent, whatever the result turns out to be. The
     * refresh flag goes to the callback so it can tell a reload from an appended page.
     */
    fun requestTopics(refresh: Boolean) {
        val request = TopicListRequest()
        if (refresh) {
            pageIndex = 0
        }

        pageIndex++
        request.pageIndex = pageIndex

        startTask(request, TopicListCallback3(this,
                refresh))
    }

    override fun initData() {
        super.initData()

        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("全部话题")
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(
                R.drawable.ic_arrow, BackClickListener(this))

        // The recycler view must get its adapter and layout manager before the empty view is set
        // and showEmpty is called on it.
        findViewById<EmptyRecyclerView>(R.id.empty_recycler_view)!!.setupRecyclerView(mAdapter, mLinearLayoutManager)

        val emptyView = EmptyPageView(this)
        emptyView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, EmptyPageRetryListener(this)).show()
        findViewById<EmptyRecyclerView>(R.id.empty_recycler_view)!!.setEmptyView(emptyView)

        findViewById<EmptyRecyclerView>(R.id.empty_recycler_view)!!.showEmpty(false)

        // Loads page 1 before the refresh and load-more listeners are attached.
        requestTopics(true)

        findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setOnRefreshListener(
                AllDynamicTopicRefreshListener(this))

        // loadMoreModule exists because AllDynamicTopicAdapter implements LoadMoreModule.
        mAdapter.loadMoreModule.setOnLoadMoreListener(
                AllDynamicTopicLoadMoreListener(this))
    }


    companion object {
        /**
         * These accessors expose private state to the separate listener and callback classes,
         * which hold only the activity.
         */
        fun getTopicList(activity: AllDynamicTopicActivity) = activity.topicList

        fun getAdapter(activity: AllDynamicTopicActivity) = activity.mAdapter
    }

    /**
     * Binds a ListData item to all_dynamic_item_view. The LoadMoreModule interface supplies the
     * load-more support that the activity wires up.
     */
    class AllDynamicTopicAdapter :
            BaseQuickAdapter<ListData, BaseViewHolder>(R.layout.all_dynamic_item_view), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ListData) {
            holder.setText(R.id.text, item.memo)
            if (AppUtils.isOne(item.hot)) {
                // The name is padded with three tabs on each side, so that an ImageSpan can
                // replace the first and last characters and the remaining tabs space the icons
                // from the name. For the name "abc" the text is 9 characters long, and the spans
                // cover [0,1) and [8,9).
                val spb = SpannableStringBuilder(
                        "\t\t\t" +
                                item.name + "\t\t\t"
                )
                val spanImgRight = ImageSpan(
                        holder.itemView.context,
                        R.drawable.ic_dt_ht,
                        ImageSpan.ALIGN_BASELINE
                )
                //drawable的ImageSpan
                val spanImgRight2 = ImageSpan(
                        holder.itemView.context,
                        R.drawable.ic_dt_hot,
                        ImageSpan.ALIGN_BASELINE
                )
                spb.setSpan(
                        spanImgRight, 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spb.setSpan(
                        spanImgRight2, spb.length - 1, spb.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.getView<TextView>(R.id.tv_topic).text = spb
            } else {
                // For a topic that is not hot, only the leading icon replaces a tab. The trailing
                // tabs stay as blank padding.
                val spb = SpannableStringBuilder(
                        "\t\t\t" +
                                item.name + "\t\t\t"
                )
                val spanImgRight = ImageSpan(
                        holder.itemView.context,
                        R.drawable.ic_dt_ht,
                        ImageSpan.ALIGN_BASELINE
                )
                spb.setSpan(
                        spanImgRight, 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.getView<TextView>(R.id.tv_topic).text = spb
            }
            holder.setText(R.id.join_num, item.number.toString() + "人参与")
            holder.setText(R.id.dynamic_num, item.moment.toString() + "条动态")
            ImageLoader.load(holder.getView(R.id.iv_image), item.icon_url)
            // The listener is set again on every bind, so a recycled view never keeps a click
            // bound to an earlier item.
            holder.itemView.setOnClickListener(
                    TopicClickListener(item)
            )
        }
    }

}
