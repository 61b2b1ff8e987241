/*
 * Click listener that shows the recharge explanation dialog with a response that has already
 * loaded, using the callback's activity to get the fragment manager.
 */
package com.raldaro.activity.activity

import android.view.View
import com.raldaro.activity.activity.dialog.RechargeExplainDialog
import com.raldaro.activity.network.response.RechargeExplainResponse

// 充值说明弹窗点击监听
internal class ExplainDialogClickListener(
    private val callback: RechargeExplainCallback2,
    private val response: RechargeExplainResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        RechargeExplainDialog.showExplain(callback.activity.supportFragmentManager, response)
    }
}
