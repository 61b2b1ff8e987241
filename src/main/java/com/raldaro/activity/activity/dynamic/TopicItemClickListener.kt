package com.raldaro.activity.activity.dynamic

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A chosen topic of the publish screen: opens the topic dialog to change the choice. */
internal class TopicItemClickListener(private val activity: PublishDynamicActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.showTopicDialog()
    }
}
