/*
 * Passes the input text to the callback, with null turned into an empty string, then disables the
 * send button so repeat taps do nothing until something re-enables it; the !! throws if btn_send
 * is absent.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.view.View
import com.raldaro.activity.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 发送评论按钮点击监听器
 */
internal class DynamicCommentSendClickListener(
    private val inputView: DynamicCommentInputView,
    private val callback: (String) -> Unit
) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // 获取输入框内容并回调
        callback(inputView.text.orEmpty())
        
        // 禁用发送按钮
        inputView.findViewById<QMUIRoundButton>(R.id.btn_send)!!.isEnabled = false
    }
}
