/*
 * On click, this records analytics click 7018 and dismisses the reward dialog. That dismissal also
 * posts an EmptyEvent.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import app.core.analytics.Analytics

internal class ChatButtonListener(private val dialog: NewPersonFuliDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.getInstance().trackClick("7018")
        dialog.dismissAllowingStateLoss()
    }
}
