/*
 * On click, asks the gift panel to send through its sendGift method.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class GiftPanelSendClickListener(private val dialog: GiftPanelDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.sendGift()
    }
}
