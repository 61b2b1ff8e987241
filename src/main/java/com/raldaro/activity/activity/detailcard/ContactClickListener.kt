/*
 * When the session user id reads as "4", it creates a group chat with the shown user; otherwise it
 * records click event 1802 and asks the activity to start a chat.
 */
package com.raldaro.activity.activity.detailcard

import android.text.TextUtils
import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.utils.AppHelper

internal class ContactClickListener(private val activity: CommonDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val instance = UserSessionManager.getInstance()
        if (TextUtils.equals(instance.userId.toString(), "4")) {
            AppHelper.createGroupChat(activity, activity.userId.toString())
        } else {
            Analytics.getInstance().trackClick("1802")
            activity.startChat()
        }
    }
}
