/*
 * Marks the female option as the dialog's pending selection and refreshes its views; nothing is
 * stored until the confirm button is pressed.
 */
package com.raldaro.activity.activity.dialog

import android.view.View

internal class FemaleFilterClickListener(val dialog: DynamicSexFilterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {

        dialog.selectedType = DynamicSexFilterDialog.CheckType.TYPE_FEMALE;
        dialog.updateSelection()
    }
}
