/*
 * Submits the publish form: it copies the trimmed content text into createRequest, validates the
 * request, logs a click event and sends it with a PublishPermissionCallback.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.raldaro.activity.R
import com.hjq.shape.view.ShapeEditText
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import app.util.ToastUtils

internal class PublishPartnerSubmitClickListener(internal val activity: PublishPartnerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Content must be stored before the check so that text made only of whitespace counts as
        // empty.
        activity.createRequest.content = activity.findViewById<ShapeEditText>(R.id.et_content)!!.text.toString().trim()
        if (activity.createRequest.hasEmptyParams(activity.typeChecked)) {
            // A failed check shows a required-fields toast and returns before any event is logged
            // or any request is sent.
            ToastUtils.showToast("请检查必填项")
            return
        }
        val builder = EventBuilder.create()
        builder.put("position", "1")
        Analytics.getInstance().trackClick("8010", builder)
        activity.submitRequest(activity.createRequest, PublishPermissionCallback(this))
    }
}
