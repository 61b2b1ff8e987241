/*
 * Handles a tap on the rate control. It sends a report-click request with type 1 before any check,
 * so the request goes out even when rating is refused. The rate button and score layout are hidden
 * before the rating dialog opens. The dialog's callback brings back only the layout, and for a
 * non-zero score it shows that score and asks the activity to refresh.
 */
package com.raldaro.activity.activity.detailcard.male

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ToastUtils
import app.network.HttpClientFactory
import com.raldaro.activity.network.reqeust.AddReportClickRequest
import com.raldaro.activity.network.response.UserDetailResponse

internal class ScoreRateClickListener(
    private val response: UserDetailResponse,
    private val adapter: UserMaleDetailRvAdapter,
    private val layout: LinearLayout,
    private val scoreView: TextView,
    private val rateButton: TextView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val request = AddReportClickRequest()
        request.type = 1
        HttpClientFactory.request<Any>(request)
        val userDetail = adapter.userDetail
        // A missing detail, missing data or any can_score other than 1 are all treated as already
        // rated.
        if (userDetail == null || userDetail.data == null || userDetail.data.can_score != 1) {
            ToastUtils.showToast("已经评过分了")
            return
        }
        rateButton.visibility = View.GONE
        layout.visibility = View.GONE
        RattingBarEvaluateDialogFragment.show(adapter.fm, response) { responseScore ->
            layout.visibility = View.VISIBLE
            if (responseScore != 0) {
                scoreView.text = "${responseScore}分"
                adapter.activity.onDataRefreshed()
            }
        }
    }
}
