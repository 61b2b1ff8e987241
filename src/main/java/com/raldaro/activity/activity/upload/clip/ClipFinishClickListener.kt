/*
 * Finish button handler that posts a DismissEvent(true) through the activity and then closes the
 * screen.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.View
import com.raldaro.activity.activity.dynamic.DismissEvent

/**
 * 点击后发出 DismissEvent 并关闭页面。
 */
internal class ClipFinishClickListener(private val activity: VideoClipActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is posted before finish() is called.
        activity.postEvent(DismissEvent(true))
        activity.finish()
    }
}
