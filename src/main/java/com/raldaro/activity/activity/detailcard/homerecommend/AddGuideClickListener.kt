/*
 * On click, sends an AddGuideRequest of type 12 through the fragment that the owning
 * CardNextCallback holds. AddGuideResponseCallback handles the reply, and a click event is
 * recorded with the shared parameters.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.network.reqeust.AddGuideRequest

internal class AddGuideClickListener(private val eventParams: EventBuilder, val parent: CardNextCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        val request: AddGuideRequest = AddGuideRequest()
        request.type = 12

        // The listener passes itself so that the callback can reach the fragment through
        // parent.parent.
        val responseCallback: AddGuideResponseCallback = AddGuideResponseCallback(this)
        parent.fragment.startTask(request, responseCallback)

        Analytics.getInstance().trackClick("7012", eventParams)
    }
}
