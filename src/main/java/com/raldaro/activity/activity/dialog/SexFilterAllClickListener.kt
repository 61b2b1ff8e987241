package com.raldaro.activity.activity.dialog

import android.view.View

internal class SexFilterAllClickListener(private val dialog: DynamicSexFilterDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setSelectedType(DynamicSexFilterDialog.CheckType.TYPE_ALL)
        DynamicSexFilterDialog.refreshSelection(dialog)
    }
}
