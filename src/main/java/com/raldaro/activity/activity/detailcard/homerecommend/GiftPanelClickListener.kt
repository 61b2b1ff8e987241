/*
 * Opens the gift panel for the fragment's target user. When the panel reports a gift's url and
 * title, a GiftShowDialog shows it in the same child fragment manager.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import com.raldaro.activity.activity.dialog.GiftPanelDialog
import com.raldaro.activity.activity.dialog.GiftShowDialog

internal class GiftPanelClickListener(private val fragment: HomeCardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        GiftPanelDialog.show(fragment.childFragmentManager, fragment.targetUserId) { url: String, title: String ->
            GiftShowDialog.show(fragment.childFragmentManager, url, title)
        }
    }
}
