/*
 * Selects the agree-only visibility choice: marks its icon selected, clears the show-all icon and
 * sets the dialog's agree state to 2.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import android.widget.ImageView

internal class AgreeOnlyClickListener(val visibleAll: ImageView, val visibleAgree: ImageView, val dialog: CompleteWeChatDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        visibleAll.isSelected = false;
        visibleAgree.isSelected = true;
        dialog.setAgreeState(2);
    }

}
