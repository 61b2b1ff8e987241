/*
 * Shows a second coin reward dialog with close and skip actions. The companion show stores the
 * coin count and then shows it. onDialogCreated centres the window at full width, writes "+count"
 * into tv_coin, hands tv_close a TaskTwoResultDismissListener holding this dialog, and attaches
 * MakeTaskRouteOpenListener to iv_skip_center.
 */
package com.raldaro.activity.activity.main.setting

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R

class MakeTaskTwoResultDialog : RootDialogFragment() {
    /**
     * Stays 0 unless set through show.
     */
    internal var coinCount: Int = 0

    companion object {
        fun show(fm: FragmentManager, coinCount: Int) {
            val dialog = MakeTaskTwoResultDialog()
            dialog.coinCount = coinCount
            // The tag is the companion class's simple name.
            dialog.show(fm, Companion::class.java.simpleName)
        }
    }

    override fun layoutId() = com.raldaro.activity.R.layout.dialog_make_task_result_two

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)

        dialog?.window?.let { window ->
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Assigning the attributes back applies the size and gravity.
                window.attributes = this
            }
        }

        dialog?.let {
            // For coinCount 50 the text is "+50"; each !! throws if the layout lacks that id.
            it.findViewById<TextView>(com.raldaro.activity.R.id.tv_coin)!!.text = "+${coinCount}"
            it.findViewById<TextView>(com.raldaro.activity.R.id.tv_close)!!
                .setOnClickListener(TaskTwoResultDismissListener(this@MakeTaskTwoResultDialog))

            // The listener is used as it stands, with no reference to this dialog, unlike the
            // close listener.
            it.findViewById<ImageView>(com.raldaro.activity.R.id.iv_skip_center)!!
                .setOnClickListener(MakeTaskRouteOpenListener)
            // 设置对话框样式等
            it.setCancelable(true)
            // The dialog closes on back press and on a tap outside it, as well as through
            // tv_close.
            it.setCanceledOnTouchOutside(true)
        }
    }
}
