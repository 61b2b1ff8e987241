/*
 * Opens the gift panel for the detail activity's user when a view is clicked; the panel's callback
 * then hands the chosen url and title to the gift show dialog.
 */
package com.raldaro.activity.activity.detailcard.female

import android.view.View
import com.raldaro.activity.activity.dialog.GiftPanelDialog
import com.raldaro.activity.activity.dialog.GiftShowDialog

class GiftClickListener(private val activity: UserFemaleDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        GiftPanelDialog.show(activity.supportFragmentManager, activity.userId) { url, title ->
            GiftShowDialog.show(activity.supportFragmentManager, url, title)
        }
    }
}
