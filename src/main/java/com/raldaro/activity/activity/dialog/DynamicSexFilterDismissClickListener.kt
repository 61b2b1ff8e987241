/*
 * Closes the sex filter dialog without saving or reporting the selected type.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class DynamicSexFilterDismissClickListener(val dialog: DynamicSexFilterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }

}
