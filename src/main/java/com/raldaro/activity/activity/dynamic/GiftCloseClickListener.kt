/*
 * Closes the gift box dialog on click, even after its state has been saved.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

/**
 * 盲盒弹窗关闭
 */
class GiftCloseClickListener(val dialog: DynamicGifBoxDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
