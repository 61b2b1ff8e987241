/*
 * Handles the button on the empty-dynamics row by calling openPublishDynamic(false) on the session
 * singleton.
 */
package com.raldaro.activity.activity.detailcard.male

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

internal object ClearRetryClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        UserSessionManager.getInstance().openPublishDynamic(false)
    }
}
