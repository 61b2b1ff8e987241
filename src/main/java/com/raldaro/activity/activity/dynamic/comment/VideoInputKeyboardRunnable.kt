/*
 * When run, shows the soft keyboard for the video input dialog's editText field.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.raldaro.activity.utils.KeyboardUtils

/**
 * 为弹窗的输入框弹出软键盘。
 */
internal class VideoInputKeyboardRunnable(
    private val dialog: DynamicVideoInputDialog
) : Runnable {

    override fun run() {
        KeyboardUtils.showKeyboard(dialog.editText)
    }
}
