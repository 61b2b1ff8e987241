/*
 * Opens the gift panel for the viewed user on the activity's fragment manager. When the panel
 * calls back with a url and title, a second dialog shows that gift.
 */
package com.raldaro.activity.activity.detailcard.male

import android.view.View
import com.raldaro.activity.activity.dialog.GiftPanelDialog
import com.raldaro.activity.activity.dialog.GiftShowDialog

/**
 * 礼物面板打开点击监听器
 */
internal class GiftPanelOpenListener(private val activity: UserMaleDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        GiftPanelDialog.Companion.show(activity.supportFragmentManager,activity.userId) { url, title ->
            GiftShowDialog.Companion.show(activity.supportFragmentManager,url,title)
        }

    }
}
