/*
 * Starts payment for the chosen plan. It logs a click event, then passes the activity's pay type,
 * selected plan id, name and data to a new PayManager.
 */
package com.raldaro.activity.activity

import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.pay.PayManager

// 支付按钮点击监听
internal class PayClickListener2(private val activity: VipNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.getInstance().trackClick("2101")
        val pay = PayManager(activity)
        pay.payWithExtra(
            activity.payType,
            activity.selectedId,
            activity.name,
            activity.data,
            activity.payType,
            0
        )
    }
}
