/*
 * A back button handler that only finishes the topic list activity.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

internal class TopicBackClickListener(
    private val activity: DynamicTopicListActivity,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.finish()
    }
}
