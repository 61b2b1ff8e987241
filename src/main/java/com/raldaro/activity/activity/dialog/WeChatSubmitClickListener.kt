/*
 * Checks the WeChat input and the chosen visibility, then sends a CompleteWechatRequest through
 * the dialog, and CompleteWechatCallback handles the response.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import android.widget.EditText
import app.util.ToastUtils
import com.raldaro.activity.network.reqeust.CompleteWechatRequest

internal class WeChatSubmitClickListener(val editText: EditText, val dialog: CompleteWeChatDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = editText.text.toString();
        if (text.trim().isEmpty()) {
            ToastUtils.showToast("请输入微信");
            return
        }
        // State 0 means neither visibility option has been picked, since the option listeners set
        // 1 or 2.
        if (dialog.getAgreeState() == 0) {
            ToastUtils.showToast("请选择可见方式");
            return
        }
        val request = CompleteWechatRequest()
        request.visit_type = dialog.getAgreeState()
        request.wechat = editText.text.toString().trim()
        // _uid comes from getVisibilityState, which is separate from the agree state.
        request._uid = dialog.getVisibilityState()

        dialog.startTask(request, CompleteWechatCallback(this));
    }

}
