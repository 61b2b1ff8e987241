/*
 * On click, starts an AddGuideRequest of type 12 through the profile dialog, logs click 7012 with
 * position 2, then closes the dialog even after its state was saved.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.network.reqeust.AddGuideRequest

internal class GuideRequestClickListener(private val dialog: ProfileHeadDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val request = AddGuideRequest()
        request.type = 12
        // The task starts before the dialog is dismissed.
        dialog.startTask<Any>(request)
        val event = EventBuilder.create().put("position", "2")
        Analytics.getInstance().trackClick("7012", event)
        dialog.dismissAllowingStateLoss()
    }
}
