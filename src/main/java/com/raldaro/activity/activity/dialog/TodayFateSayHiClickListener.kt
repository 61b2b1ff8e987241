/*
 * Logs click 1405 and collects uids through getVisibleUids. It then sends a HomeTodaySayHiRequest
 * for those uids and closes the dialog. When there are no uids, it shows a toast and leaves the
 * dialog open.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import app.core.analytics.Analytics
import app.util.ToastUtils
import com.raldaro.activity.network.reqeust.HomeTodaySayHiRequest

internal class TodayFateSayHiClickListener(private val dialog: TodayFateDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.getInstance().trackClick("1405")
        val uidList = TodayFateDialog.getVisibleUids(this.dialog)

        // A null or empty list returns early, so no request is sent.
        if (uidList.isNullOrEmpty()) {
            ToastUtils.showToast("\u8BF7\u9009\u62E9\u4E00\u4E2A\u7537\u751F")
            return
        }
        val request = HomeTodaySayHiRequest()
        request.target_uids = uidList
        dialog.startTask<Any>(request)
        dialog.dismissAllowingStateLoss()
    }
}
