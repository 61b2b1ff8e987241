/*
 * Sets the sex filter choice to male, then calls updateSelection so the dialog reflects the new
 * choice.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class SexFilterMaleClickListener(private val dialog: DynamicSexFilterDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.selectedType = DynamicSexFilterDialog.CheckType.TYPE_MALE
        dialog.updateSelection()
    }
}
