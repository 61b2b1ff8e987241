/*
 * Shows a coin reward dialog. The companion show stores the coin count on a new instance and then
 * shows it. onDialogCreated makes the window full width and centred, writes "+count" into tv_coin,
 * and hands a DismissClickListener holding this dialog to iv_bg.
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

// 领取成功
class MakeTaskResultDialog : RootDialogFragment() {
    /**
     * Stays 0 unless set through show, in which case the dialog reads "+0".
     */
    internal var coinCount: Int = 0

    companion object {
        fun show(fm: FragmentManager, coinCount: Int) {
            val dialog = MakeTaskResultDialog()
            dialog.coinCount = coinCount
            // The tag is the companion class's simple name.
            dialog.show(fm, Companion::class.java.simpleName)
        }
    }

    override fun layoutId() = com.raldaro.activity.R.layout.dialog_make_task_result

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)

        // 设置对话框的尺寸和位置
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Assigning the attributes back applies the size and gravity to the window.
                window.attributes = this
            }
        }

        dialog?.let {
            // For coinCount 30 the text is "+30"; the !! throws if the layout has no tv_coin.
            it.findViewById<TextView>(com.raldaro.activity.R.id.tv_coin)!!.text = "+${coinCount}"
            it.findViewById<ImageView>(com.raldaro.activity.R.id.iv_bg)!!
                .setOnClickListener(DismissClickListener(this@MakeTaskResultDialog))
            // 设置对话框样式等
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }
}
