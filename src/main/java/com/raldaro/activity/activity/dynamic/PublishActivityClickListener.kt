/*
 * Click handler that opens the topic picker dialog on the publishing activity.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

internal class PublishActivityClickListener(private val activity: PublishDynamicActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.showTopicDialog()
    }
}
