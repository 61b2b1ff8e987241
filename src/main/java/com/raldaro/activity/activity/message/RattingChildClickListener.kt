/*
 * Routes taps inside a rating list row. An avatar tap opens a user detail page. A tap on the row
 * body records an analytics click chosen by the row's score, then opens either the profile editor
 * or a user detail page.
 */
package com.raldaro.activity.activity.message

import android.view.View
import app.core.analytics.Analytics
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.network.response.RattingListResponse
import com.raldaro.activity.utils.UserSessionManager as AccountHelper

/**
 * Declared as an object and holding no state, so one instance can serve any number of lists.
 */
object RattingChildClickListener : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as RattingListResponse.Data.RattingData
        when (view.id) {
            // The avatar always opens the female detail route with source "14", whatever the
            // current user's sex.
            R.id.iv_avatar -> {
                val params = RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
                params.nameParam = item.uid
                params.from = "14"
                Router.navigate(params)
            }
            R.id.rl_home -> {
                // Score 6 records its click, opens the profile editor with checked set to false,
                // and returns before any detail page is opened. Scores 7 through 10 each record
                // their own click event and then continue. Any other score records nothing here.
                when (item.score) {
                    6 -> {
                        Analytics.getInstance().trackClick("1817")
                        val params = RouteParams("/RouterPathConstants/EditProfileActivity")
                        params.checked = false
                        Router.navigate(params)
                        return
                    }
                    7 -> Analytics.getInstance().trackClick("1816")
                    8 -> Analytics.getInstance().trackClick("1815")
                    9 -> Analytics.getInstance().trackClick("1814")
                    10 -> Analytics.getInstance().trackClick("1813")
                }
                // Male users get one more click event on top of the score event. For example, a
                // male user tapping a score-8 row sends two events.
                if (AccountHelper.getInstance().isMale) {
                    Analytics.getInstance().trackClick("1818")
                }
                // The route follows the current user's isMale flag: male users get the male detail
                // route, and everyone else gets the female one. Both carry the row's uid and
                // source "14".
                if (AccountHelper.getInstance().isMale) {
                    val params = RouteParams("/RouterPathConstants/UserMaleDetailActivity")
                    params.nameParam = item.uid
                    params.from = "14"
                    Router.navigate(params)
                } else {
                    val params = RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
                    params.nameParam = item.uid
                    params.from = "14"
                    Router.navigate(params)
                }
            }
        }
    }
}
