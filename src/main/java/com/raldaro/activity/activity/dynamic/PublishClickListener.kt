package com.raldaro.activity.activity.dynamic

import android.view.View

internal class PublishClickListener(
    private val activity: PublishDynamicActivity,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (activity.isSubmitting()) return
        activity.setSubmitting(true)
        activity.publishDynamicOf()
    }
}
