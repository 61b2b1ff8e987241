/*
 * Logs a click, asks WeChat through its open SDK to launch the mini program named in the dialog's
 * response, then closes the dialog whether or not a launch was requested.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.View
import app.core.analytics.Analytics
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal class BeautyPackMiniProgramClickListener(private val dialog: BeautyPackDialog, private val loadingDialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.getInstance().trackClick("7014")
        val msgApi = WXAPIFactory.createWXAPI(dialog.context, "YOUR_WECHAT_APP_ID")
        // The request is sent only when the installed WeChat reports an API level at or above this
        // threshold; otherwise nothing launches.
        if (msgApi.wxAppSupportAPI >= 671090490) {
            val req = WXLaunchMiniProgram.Req()
            // A null response or data leaves userName and path null.
            req.userName = dialog.response?.data?.weChat
            req.path = dialog.response?.data?.callback
            msgApi.sendReq(req)
        }
        dialog.dismissAllowingStateLoss()
    }
}
