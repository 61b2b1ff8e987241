/*
 * Selects the show-all visibility choice: marks its icon selected, clears the agree-only icon and
 * sets the dialog's agree state to 1.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import android.widget.ImageView

internal class ShowAllClickListener(val visibleAll: ImageView, val visibleAgree: ImageView, val dialog: CompleteWeChatDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        visibleAll.isSelected = true
        visibleAgree.isSelected = false
        dialog.setAgreeState(1);
    }

}
