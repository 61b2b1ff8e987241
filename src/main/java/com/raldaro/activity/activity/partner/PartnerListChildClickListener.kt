/*
 * Handles taps on the two buttons inside a partner list row. The join button sends a join request
 * for the row's group and gives the row item and position to JoinApplyCallback, which later
 * updates that row. The contact button opens a private chat with the group's owner and logs an
 * analytics click. Taps on any other child view do nothing.
 */
package com.raldaro.activity.activity.partner

import android.os.Bundle
import android.view.View
import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.request.GroupJoinRequest
import com.raldaro.activity.activity.partner.response.GroupListResponse
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

internal class PartnerListChildClickListener(val fragment: PartnerTabListFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // shapeTextView3 is the join button; passing this listener as the parent lets the callback
        // reach the fragment and its adapter.
        if (view.id == R.id.shapeTextView3) {
            val item =
                (adapter.data[position] as DataEntity).getData<Any?>() as GroupListResponse.Data.MyList?
            val request = GroupJoinRequest()
            // Uses the row's group id, as text, for the request account.
            request.account = item?.id.toString()

            // Hands position to the callback so that only this row is refreshed when the reply
            // arrives.
            fragment.startTask(request, JoinApplyCallback(this, item, position))
        } else if (view.id == R.id.shapeTextView2) {
            val item =
                (adapter.data[position] as DataEntity).getData<Any?>() as GroupListResponse.Data.MyList?
            val bundle = Bundle()
            // The group id rides along in the bundle as extra data for the conversation.
            bundle.putInt("groupId", item!!.id)
            RongIM.getInstance()
                .startConversation(fragment.activity, Conversation.ConversationType.PRIVATE,
                    item.user_info!!.uid.toString(), bundle)

            //埋点
            val eventBuilder = EventBuilder.create().apply {
                // Position 1 marks the list button, while the detail screen sends 2 for the same
                // event id.
                put("position", "1")
            }
            Analytics.getInstance().trackClick("8010", eventBuilder)
        }
    }

}
