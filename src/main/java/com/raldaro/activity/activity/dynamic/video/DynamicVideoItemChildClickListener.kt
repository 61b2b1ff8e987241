/*
 * Routes taps on child views of a feed row to actions on the post at that position. Avatar and
 * name taps open the author's detail screen. The more button opens the report dialog, and the chat
 * button opens the comment dialog. The ll_siliao button logs a click event before opening the same
 * detail screen. Both navigation paths set the fragment's isLoadingEnabled to false.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.ReportDynamicDialog
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.utils.UserSessionManager
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder

internal class DynamicVideoItemChildClickListener(
    private val fragment: DynamicVideoFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes the adapter holds BaseDynamicInfoResponse rows, and position indexes
        // into that list.
        val list = adapter.data as MutableList<BaseDynamicInfoResponse>
        // Ids not listed here are ignored.
        when (view.id) {
            // isMaleValue on the row's sex value picks the detail route, and the row's uid is
            // passed as nameParam.
            R.id.iv_avatar, R.id.tv_nike_name -> {
                if (UserSessionManager.getInstance().isMaleValue(list[position].sex)) {
                    Router.navigate(
                        RouteParams("/RouterPathConstants/UserFemaleDetailActivity").apply {
                            nameParam = list[position].uid
                            from = "11"
                        }
                    )
                } else Router.navigate(
                    RouteParams("/RouterPathConstants/UserMaleDetailActivity").apply {
                        nameParam = list[position].uid
                        from = "11"
                    }
                )
                // Set false after the detail route is requested.
                fragment.isLoadingEnabled = false
            }
            // The report dialog takes the uid first and then the post id, the reverse of the
            // comment dialog's argument order.
            R.id.ll_more ->
                ReportDynamicDialog.show(fragment.childFragmentManager, list[position].uid, list[position].id)

            R.id.ll_chat ->
                DynamicVideoCommentDialog.show(fragment.childFragmentManager, list[position].id, list[position].uid)

            // This path has the same routing as the avatar branch, preceded by a click event with
            // position 3.
            R.id.ll_siliao -> {
                val eventBuilder = EventBuilder.create()
                eventBuilder.put("position", "3")
                Analytics.getInstance().trackClick("3710", eventBuilder)
                if (UserSessionManager.getInstance().isMaleValue(list[position].sex)) {
                    Router.navigate(
                        RouteParams("/RouterPathConstants/UserFemaleDetailActivity").apply {
                            nameParam = list[position].uid
                            from = "11"
                        }
                    )
                } else Router.navigate(
                    RouteParams("/RouterPathConstants/UserMaleDetailActivity").apply {
                        nameParam = list[position].uid
                        from = "11"
                    }
                )
                // The flag is cleared here too, matching the avatar and name branch.
                fragment.isLoadingEnabled = false
            }
        }
    }
}
