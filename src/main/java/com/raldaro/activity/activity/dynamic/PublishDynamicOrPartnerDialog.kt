/*
 * A bottom sheet that offers two choices, publishing a dynamic or finding a partner. The companion
 * show assigns partnerClick before display. onDialogCreated then pins the window full width at the
 * bottom and wires each text view to a click listener that receives this dialog.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R

/*
 * 发布动态或找伙伴，选择弹窗
 */
class PublishDynamicOrPartnerDialog : RootDialogFragment() {

    companion object {
        fun show(fm: FragmentManager, partnerClick: ()->Unit) {
            val dialog = PublishDynamicOrPartnerDialog()
            dialog.partnerClick = partnerClick
            dialog.show(fm, PublishDynamicOrPartnerDialog::class.java.simpleName)
        }
    }

    /**
     * Being lateinit, this must be assigned before anything reads it, otherwise the read throws.
     */
    internal lateinit var partnerClick: () -> Unit

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        (dialog?.window)?.let {
            val wl = it.attributes
            // The width fills the screen and the height wraps the layout content.
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wl
            it.setGravity(Gravity.BOTTOM)
        }

        dialog?.findViewById<TextView>(R.id.tv_dynamic)?.setOnClickListener(PublishRouteClickListener(this))

        dialog?.findViewById<TextView>(R.id.tv_partner)?.setOnClickListener(PublishDialogClickListener(this))
    }

    override fun layoutId()=R.layout.dialog_publish_dyanmic_partner
}
