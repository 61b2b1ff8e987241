/*
 * Routes taps on child views in the detail activity's applicant list. The avatar opens a user
 * profile. Either chat button starts a private conversation that carries the group id. The allow
 * and disallow buttons record an analytics click and submit an audit decision. Each branch returns
 * once it has handled the tap, so a tap triggers one action, and taps on any other view are
 * ignored.
 */
package com.raldaro.activity.activity.partner

import android.os.Bundle
import android.view.View
import app.route.params.RouteParams
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R
import com.raldaro.activity.utils.UserSessionManager
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class PartnerMyDetailChildClickListener(private val activity: PartnerMyDetailActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_avatar) {
            var os: RouteParams
            // A male sex value routes to the female-detail screen, and any other value routes to
            // the male-detail screen.
            if (UserSessionManager.getInstance()
                    .isMaleValue(
                        activity.mApplyAdapter.data[position].user_info.sex
                    )
            ) {
                os = RouteParams("/RouterPathConstants/UserFemaleDetailActivity")
            } else {
                os = RouteParams("/RouterPathConstants/UserMaleDetailActivity")
            }
            os.nameParam = activity.mApplyAdapter.data[position].user_info.uid
            Router.navigate(os)
            return
        }
        if (view.id == R.id.tv_chat1 || view.id == R.id.tv_chat2) {
            val bundle = Bundle()
            // The group id travels in the conversation bundle under the key groupId.
            bundle.putInt("groupId", activity.mApplyAdapter.data[position].group_id)
            RongIM.getInstance().startConversation(
                activity,
                Conversation.ConversationType.PRIVATE,
                activity.mApplyAdapter.data[position].user_info.uid.toString(),
                bundle
            )
            val event =
                EventBuilder.create()
            // Chat taps are tagged as position 4 under click event 8010, while both audit buttons
            // use position 1.
            event.put("position", "4");
            Analytics.getInstance().trackClick("8010", event)
            return
        }
        if (view.id == R.id.tv_allow) {
            // 1 同意
            val event =
                EventBuilder.create()
            event.put("position", "1");
            Analytics.getInstance().trackClick("8010", event)
            // The decision 1 approves the applicant, who is identified by uid.
            activity.auditApply(1, activity.mApplyAdapter.data[position].user_info.uid)
            return
        }
        if (view.id == R.id.tv_disallow) {
            // -1 拒绝
            val event =
                EventBuilder.create()
            event.put("position", "1");
            Analytics.getInstance().trackClick("8010", event)
            // The decision -1 rejects the applicant, who is identified by uid.
            activity.auditApply(-1, activity.mApplyAdapter.data[position].user_info.uid)
            return
        }
    }

}
