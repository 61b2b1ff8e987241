/*
 * A shared single instance whose click asks the session manager to open dynamic publishing,
 * passing false.
 */
package com.raldaro.activity.activity.detailcard.female

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

class RetryClickListener: View.OnClickListener {
    companion object {
        val instance = RetryClickListener()
    }
    override fun onClick(view: View?) {
        UserSessionManager.getInstance().openPublishDynamic(false)
    }
}
