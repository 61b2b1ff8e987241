/*
 * Logs click 1406, then closes the today-fate dialog, even after its state was saved.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import app.core.analytics.Analytics

internal class TodayFateCloseClickListener(private val dialog: TodayFateDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.getInstance().trackClick("1406")
        dialog.dismissAllowingStateLoss()
    }
}
