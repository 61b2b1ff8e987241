/*
 * Applies one page of topic dynamics to DynamicTopicListActivity, reading pageIndex from the
 * activity, so the index must be set before the request. Page 1 replaces the adapter list and sets
 * a non-retry empty view when that page has no items. Later pages append their items, or end
 * load-more when a page comes back empty. Every success also fills or hides the topic header from
 * the activity's topicDetail. A failure stops the refresh indicator and, past page 1, undoes the
 * page step.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.load.ImageLoader
import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.AppUtils
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.widget.DutaSmartRefreshLayout
import com.raldaro.activity.widget.EmptyPageView

class TopicListCallback(private val activity: DynamicTopicListActivity) : ResponseCallback<DynamicListResponse> {
    override fun getResponseType(): Class<DynamicListResponse> = DynamicListResponse::class.java

    override fun onSuccess(listResponse: DynamicListResponse) {
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        if (activity.pageIndex == 1) {
            activity.mAdapter.setList(listResponse.data.list)
        } else {
            if (listResponse.data.list.isEmpty()) {
                activity.mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                activity.mAdapter.addData(listResponse.data.list)
                activity.mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        //第一页没有数据时显示空页面
        if (activity.pageIndex == 1) {
            if (listResponse.data.list == null || listResponse.data.list.isEmpty()) {
                val viewPage = EmptyPageView(activity)
                viewPage.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, EmptyRetryListener).show()
                activity.mAdapter.setEmptyView(viewPage)
            }
        }

        // The header shows only when topicDetail, its data and banner_url all exist; otherwise the
        // whole new_topic_fl frame is hidden.
        if (activity.topicDetail != null && activity.topicDetail!!.data != null &&
            activity.topicDetail!!.data.banner_url != null) {
            activity.topHeaderView?.findViewById<FrameLayout>(R.id.new_topic_fl)?.visibility = View.VISIBLE

            val options = ImageLoader.Options.Builder().build()
            ImageLoader.load(activity.topHeaderView?.findViewById<ImageView>(R.id.new_topic_image), activity.topicDetail!!.data.banner_url, options)

            activity.topHeaderView?.findViewById<TextView>(R.id.tv_topic)?.text = activity.topicDetail!!.data.name
            // The hot badge is visible only when AppUtils.isOne accepts the hot value.
            activity.topHeaderView?.findViewById<ImageView>(R.id.td_hot)?.visibility = if (AppUtils.isOne(activity.topicDetail!!.data.hot)) View.VISIBLE else View.GONE
            activity.topHeaderView?.findViewById<TextView>(R.id.desc)?.text = activity.topicDetail!!.data.memo
            // Counts get fixed text suffixes, so a number of 12 is shown as "12人参与".
            activity.topHeaderView?.findViewById<TextView>(R.id.join_num)?.text = activity.topicDetail!!.data.number.toString() + "人参与"
            activity.topHeaderView?.findViewById<TextView>(R.id.dynamic_num)?.text = activity.topicDetail!!.data.moment.toString() + "条动态"
        } else {
            activity.topHeaderView?.findViewById<FrameLayout>(R.id.new_topic_fl)?.visibility = View.GONE
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        // A failure on page 1 keeps the index. On later pages the decrement lets the next
        // load-more retry the same page: a failed page 3 leaves pageIndex at 2, and the next
        // increment asks for 3 again.
        if (activity.pageIndex != 1) {
            activity.pageIndex--
            activity.mAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
