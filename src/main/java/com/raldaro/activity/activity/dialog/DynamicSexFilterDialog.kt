/*
 * A bottom-sheet dialog for choosing one of three sex filters (all, male or female). The companion
 * show() creates it, sets the starting selection and result callback, and shows it. When the
 * dialog is created, onDialogCreated sizes the window, records a click-tracking event, and binds
 * the three option views, the submit button and the close icon to listener classes that each
 * receive the dialog. It then calls updateSelection so the highlighted option matches
 * selectedType.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.core.analytics.Analytics
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.raldaro.activity.R

class DynamicSexFilterDialog : RootDialogFragment() {

    enum class CheckType {
        TYPE_ALL, TYPE_MALE, TYPE_FEMALE
    }

    /**
     * These are assigned only in onDialogCreated. Calling updateSelection before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivAll: LinearLayout
    private lateinit var ivMale: LinearLayout
    private lateinit var ivFemale: LinearLayout

    override fun layoutId(): Int {
        return R.layout.dialog_dyanmic_sex_filter
    }

    var selectedType: CheckType = CheckType.TYPE_ALL
    /**
     * Defaults to a no-op lambda, so invoking it before show() assigns a real callback does
     * nothing.
     */
    internal var result: (CheckType) -> Unit = {}

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The sheet fills the full width, is fixed at 288dp converted to pixels, and is
            // anchored to the bottom edge.
            attributes.height = DensityUtil.dp2px(288f)
            window.setGravity(Gravity.BOTTOM)
            // The modified attributes are written back here, which makes the window apply the new
            // size and gravity.
            window.attributes = attributes
        }
        //弹窗数据统计
        Analytics.getInstance().trackClick("3719")
        // The `!!` operator throws NullPointerException if the layout lacks this id. The same
        // holds for the lookups below.
        ivAll = dialog.findViewById<LinearLayout>(R.id.iv_all)!!
        ivMale = dialog.findViewById<LinearLayout>(R.id.iv_male)!!
        ivFemale = dialog.findViewById<LinearLayout>(R.id.iv_female)!!

        ivAll.setOnClickListener(SexFilterAllClickListener(this))
        ivMale.setOnClickListener(SexFilterMaleClickListener(this))
        ivFemale.setOnClickListener(FemaleFilterClickListener(this))
        dialog.findViewById<Button>(R.id.btn_submit)!!.setOnClickListener(DynamicSexFilterConfirmClickListener(this))
        dialog.findViewById<ImageView>(R.id.iv_close)!!
            .setOnClickListener(DynamicSexFilterDismissClickListener(this))
        // Highlights the option passed to show() as soon as the views are bound.
        updateSelection()
    }

    /**
     * The enum values are mutually exclusive, so exactly one option view is selected. For example,
     * TYPE_MALE selects only ivMale.
     */
    internal fun updateSelection() {
        ivAll.isSelected = selectedType == CheckType.TYPE_ALL
        ivMale.isSelected = selectedType == CheckType.TYPE_MALE
        ivFemale.isSelected = selectedType == CheckType.TYPE_FEMALE
    }

    companion object {
        fun show(fm: FragmentManager, result: (CheckType) -> Unit, selectType: CheckType = CheckType.TYPE_ALL) {
            val dialog = DynamicSexFilterDialog()
            dialog.selectedType = selectType
            dialog.result = result
            // Uses the class simple name as the fragment tag.
            dialog.show(fm, DynamicSexFilterDialog::class.simpleName)
        }
    }
}
