/*
 * Handles the save click on the edit-partner screen. It logs a click event, copies the trimmed
 * text from the content field into the activity's shared editRequest, and then hands that request
 * and a ModifySuccessCallback to activity.startTask.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.R
import com.hjq.shape.view.ShapeEditText

internal class EditPartnerSaveListener(internal val activity: EditPartnerActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val eventBuilder = EventBuilder.create()
        eventBuilder.put("position", "2")
        Analytics.getInstance().trackClick("8010", eventBuilder)
        // The content must be written into editRequest before startTask runs, or the old text
        // would be sent. The !! throws if et_content is not in the current layout.
        activity.editRequest.content = activity.findViewById<ShapeEditText>(R.id.et_content)!!.editableText.trim().toString()
        val editRequest = activity.editRequest
        val modifySuccessCallback = ModifySuccessCallback(this)
        activity.startTask(editRequest, modifySuccessCallback)
    }
}
