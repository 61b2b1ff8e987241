/*
 * Runs the dialog's partnerClick action if one is set, records a click analytics event, then
 * dismisses the dialog, allowing state loss.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.core.analytics.Analytics

class PublishDialogClickListener(val dialog: PublishDynamicOrPartnerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.partnerClick?.let {onClick ->
            onClick.invoke()
        }
        Analytics.getInstance().trackClick("3722")
        dialog.dismissAllowingStateLoss()
    }
}
