/*
 * Closes the FemaleFaceAuthGuideDialog on click, even after its state has been saved.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class FemaleFaceAuthGuideDismissListener(private val dialog: FemaleFaceAuthGuideDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        this.dialog.dismissAllowingStateLoss()
    }
}
