/*
 * A centered, non-cancellable dialog that shows the title from a BeautyPackResponse and offers
 * close and get actions through listener classes. show() sets response before showing, because
 * onDialogCreated reads it; without it, the content text keeps its layout default. Each
 * dismissAllowingStateLoss call sends a StateChangeEvent(true) and then a DialogDismissedEvent
 * before the base class dismisses.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.main.StateChangeEvent
import com.raldaro.activity.activity.main.DialogDismissedEvent
import com.raldaro.activity.network.response.BeautyPackResponse

class BeautyPackDialog : RootDialogFragment() {


    internal var response: BeautyPackResponse? = null

    override fun dismissAllowingStateLoss() {
        sendEvent(StateChangeEvent(true))
        sendEvent(DialogDismissedEvent())
        super.dismissAllowingStateLoss()
    }

    override fun eventName(): String {
        return "7013"
    }

    override fun layoutId(): Int {
        return R.layout.dialog_beauty_pack
    }

    companion object {
        fun show(fm: FragmentManager, permissionData: BeautyPackResponse) {
            val dialog = BeautyPackDialog()
            dialog.response = permissionData
            dialog.show(fm, BeautyPackDialog::class.simpleName)
        }
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // A null dialog skips all setup, so no content or listeners are applied.
        dialog?.let {
            it.window?.let { window ->
                val layoutParams = window.attributes
                // Width is fixed at dp2px(352f) while height follows the content.
                layoutParams.width = DensityUtil.dp2px(352f)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
            }
            // Inside this block, it is the response and shadows the dialog; after the block, it
            // means the dialog again, which is what the listeners below receive.
            response?.let {
                val tvContent = it.data.title
                dialog.findViewById<TextView>(R.id.tv_content)!!.text = tvContent
            }

            dialog.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(BeautyPackDismissListener(this, it))
            dialog.findViewById<ImageView>(R.id.iv_get)!!.setOnClickListener(BeautyPackMiniProgramClickListener(this, it))

            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

}
