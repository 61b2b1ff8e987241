/*
 * Click handler that starts publishing.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

internal class PublishClickListener(
    private val activity: PublishDynamicActivity,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The submitting flag ignores repeat taps until PublishResponseCallback clears it.
        if (activity.submitting) return
        activity.submitting = true
        activity.publishDynamic()
    }
}
