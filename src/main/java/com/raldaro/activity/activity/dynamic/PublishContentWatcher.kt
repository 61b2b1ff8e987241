/*
 * Keeps the publish text within 140 characters, shows a live "count/140" label and copies the
 * trimmed text into the publish request. onTextChanged stores the latest text and refreshes the
 * publish button. afterTextChanged then uses that stored text to detect overflow and cut the
 * excess.
 */
package com.raldaro.activity.activity.dynamic

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.util.ToastUtils as ToastUtil
import com.raldaro.activity.R

class PublishContentWatcher(val activity: PublishDynamicActivity) : TextWatcher {
    private var selectionEnd: Int = 0
    private var lastText: CharSequence = ""
    private val maxLength = 140

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        activity.findViewById<TextView>(R.id.tv_edit_num)!!.text = "${s.length}/$maxLength"

        selectionEnd = activity.findViewById<EditText>(R.id.edit_content)!!.selectionEnd
        if (lastText.length > maxLength) {
            val currentPosition = selectionEnd
            //超过最大长度，删除超出的部分
            val trimmedPosition = currentPosition - (lastText.length - maxLength)
            s.delete(trimmedPosition, currentPosition)
            activity.findViewById<EditText>(R.id.edit_content)!!.text = s
            //选中光标
            activity.findViewById<EditText>(R.id.edit_content)!!.setSelection(trimmedPosition)
            ToastUtil.showToast("不能超过${maxLength}字")
        }
        activity.getPublishRequest().content = activity.findViewById<EditText>(R.id.edit_content)!!.text.toString().trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        lastText = s
        activity.updatePublishButton()
    }
}
