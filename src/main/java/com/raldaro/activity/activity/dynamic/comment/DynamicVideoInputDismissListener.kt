/*
 * Dismisses the video input dialog when the keyboard listener reports type 0, even if its state
 * has already been saved. Other values are ignored.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.raldaro.activity.utils.KeyboardUtils

/**
 * 回调值为 0 时关闭弹窗。
 */
internal class DynamicVideoInputDismissListener(
    private val dialog: DynamicVideoInputDialog
) : KeyboardUtils.KeyboardListener {

    override fun onHeightChanged(type: Int) {
        if (type == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
