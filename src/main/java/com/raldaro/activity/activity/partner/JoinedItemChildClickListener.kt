/*
 * Routes taps on the two buttons of a joined-partner row. One button asks for confirmation before
 * closing the partner, and the other opens a private chat with the row's user.
 */
package com.raldaro.activity.activity.partner

import android.os.Bundle
import android.view.View
import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.partner.response.GroupListResponse
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class JoinedItemChildClickListener(val fragment: MyPartnerJoinedFragment)
    : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.shapeTextView1) {
            // GroupHideConfirmListener receives this listener together with the row's adapter and
            // position.
            CommonDialog.showWithButtons(fragment.childFragmentManager,
                GroupHideConfirmListener(this@JoinedItemChildClickListener, adapter, position),
                "确定关闭此搭子",
                "取消",
                "确定")
            return
        }
        if (view.id == R.id.shapeTextView2) {
            // The row must hold a DataEntity wrapping GroupListResponse.Data.MyList with a
            // non-null user_info; otherwise the cast or the !! throws.
            val data = (adapter.data[position] as DataEntity).getData<Any?>()
            val list =
                data as GroupListResponse.Data.MyList
            val bundle = Bundle()
            // The group id travels in the conversation bundle, while the chat peer is the row
            // user's uid converted to a string.
            bundle.putInt("groupId", list.id)
            RongIM.getInstance()
                .startConversation(fragment.activity, Conversation.ConversationType.PRIVATE,
                    list.user_info!!.uid.toString(), bundle)
        }
    }

}
