/*
 * Shows a centered dialog that cannot be cancelled and states how many replies unlock a feature.
 * Callers open it through the companion's show, which sets the callback and count before display.
 * onDialogCreated checks for the callback, sizes the window and attaches listener objects to three
 * buttons.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ActiviteWxDialog : RootDialogFragment() {

    /**
     * Only show assigns this; peekOnSend returns null while it is unset, and requireOnSend throws
     * UninitializedPropertyAccessException in that case.
     */
    internal lateinit var onSend: () -> Unit
    internal var sendCount = 0

    override fun layoutId(): Int {
        return R.layout.dialog_activite_wx
    }

    companion object {
        /**
         * Both values are plain fields rather than arguments, so they are set here after
         * construction and are absent in an instance the system recreates.
         */
        fun show(fm: FragmentManager, sendCount: Int, sendGift: () -> Unit) {
            val dialog = ActiviteWxDialog()
            dialog.onSend = sendGift
            dialog.sendCount = sendCount
            dialog.show(fm, ActiviteWxDialog::class.simpleName)
        }

        internal fun peekOnSend(dialog: ActiviteWxDialog): (() -> Unit)? =
            if (dialog::onSend.isInitialized) dialog.onSend else null

        internal fun requireOnSend(dialog: ActiviteWxDialog): () -> Unit = dialog.onSend
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        // 系统重建的弹窗没有回调和消息数
        if (!::onSend.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val window = dialog.window
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
        }
        // With back and outside taps disabled, only the three attached listeners can react.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<QMUIRoundButton>(R.id.btn_close)!!.setOnClickListener(ActiviteWxCancelListener(this))
        dialog.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(ActiviteWxCloseListener(this))
        dialog.findViewById<QMUIRoundButton>(R.id.btn_go)!!.setOnClickListener(ActiviteWxConfirmClickListener(this))
        // With sendCount 3, the number 3 is spliced into the middle of the sentence.
        dialog.findViewById<TextView>(R.id.tv_sub_title)!!.setText("对方回复" + this.sendCount + "条消息后可激活要微信功能哦")
    }
}
