/*
 * Confirms DynamicGifBoxDialog. It dismisses the dialog first, then sends a page 0
 * DynamicPageState and records a click analytics event.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.core.analytics.Analytics

class GifBoxConfirmListener(val dialog: DynamicGifBoxDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        dialog.sendEvent(DynamicPageState(page = 0))
        Analytics.getInstance().trackClick("3716")
    }
}
