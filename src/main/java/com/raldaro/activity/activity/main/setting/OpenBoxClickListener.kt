/*
 * Click handler that logs a click, builds an open-box request with the dialog's reward number as
 * the box id, and runs it through the dialog.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.network.reqeust.openBoxRequest

internal class OpenBoxClickListener(val dialog: NewPersonFuliDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        Analytics.getInstance().trackClick("7017")
        val request = openBoxRequest()
        request.box_id = dialog.rewardNumber
        // The callback is given this listener, so it can reach the dialog through the public
        // field.
        dialog.startTask(request, OpenBoxCallback(this))
    }
}
