/*
 * Opens the publish flow through the session manager with false, pre-filled with this activity's
 * topic name and id.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

internal class TopicPublishClickListener(private val activity: DynamicTopicListActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        UserSessionManager.getInstance().openPublishDynamicWithTopic(false, activity.topicName, activity.id)
    }
}
