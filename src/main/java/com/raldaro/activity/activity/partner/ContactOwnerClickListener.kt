/*
 * Opens a private chat with the group's owner from the detail screen, then records an analytics
 * click.
 */
package com.raldaro.activity.activity.partner

import android.os.Bundle
import android.view.View
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

internal class ContactOwnerClickListener(val activity: PartnerDetailActivity, val response: GroupDetailResponse) : View.OnClickListener {
    override fun onClick(v: View?) {
        //点击联系对方
        val bundle = Bundle()
        // The group id goes into the bundle under the key groupId as extra data for the
        // conversation.
        bundle.putInt("groupId", response.data.id)
        RongIM.getInstance().startConversation(activity,
            Conversation.ConversationType.PRIVATE, response.data.user_info.uid.toString(), bundle)

        //埋点
        val eventBuilder = EventBuilder.create().apply {
            // Position 2 tells this click apart from the list's contact button, which sends 1
            // under the same event id.
            put("position", "2")
        }
        Analytics.getInstance().trackClick("8010", eventBuilder)
    }
}
