/*
 * Shows the lead-score tip when the adapter's loaded detail allows scoring and has a non-empty
 * tip. In every other case the tip view is left untouched rather than hidden.
 */
package com.raldaro.activity.activity.detailcard.male

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.raldaro.activity.network.response.UserDetailResponse

internal class ScoreTipUpdater(
    private val adapter: UserMaleDetailRvAdapter,
    private val tipView: TextView,
) : Runnable {
    override fun run() {
        val response: UserDetailResponse? = adapter.userDetail
        if (response != null && AppUtils.isOne(response.data.can_score)) {
            val leadScoreTips = response.data.lead_score_tips
            // Null and empty tips both keep the view as it was.
            if (!TextUtils.isEmpty(leadScoreTips)) {
                tipView.text = leadScoreTips
                tipView.visibility = View.VISIBLE
            }
        }
    }
}
