/*
 * On click, sends a sign-in request through the activity. The TaskSignCallback it passes reaches
 * the activity through this listener.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import com.raldaro.activity.network.reqeust.UserSignRequest

internal class SignInClickListener(val activity: MakeTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val req = UserSignRequest()
        activity.request(req, TaskSignCallback(this))
    }
}
