/*
 * Sends a page 0 DynamicPageState through the DynamicGifBoxDialog, then dismisses it, allowing
 * state loss.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

class GifBoxCloseListener(val dialog: DynamicGifBoxDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.sendEvent(DynamicPageState(page = 0))
        dialog.dismissAllowingStateLoss()
    }
}
