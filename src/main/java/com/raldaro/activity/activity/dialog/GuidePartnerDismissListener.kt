/*
 * Closes the GuidePartnerDialog on click with a plain dismiss.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class GuidePartnerDismissListener(private val dialog: GuidePartnerDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
