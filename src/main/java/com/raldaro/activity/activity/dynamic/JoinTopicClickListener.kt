package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

/**
 * 参与话题: 带上当前话题去发布动态
 */
class JoinTopicClickListener(private val activity: DynamicTopicListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserSessionManager.getInstance().openPublishDynamicWithTopic(false, activity.topicName, activity.id)
    }
}
