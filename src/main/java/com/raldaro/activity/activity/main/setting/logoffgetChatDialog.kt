/*
 * Log-off dialog that fills the width and sits in the centre. After creation it wires three views:
 * the close icon to a dismiss listener, the next button to the shared main navigation listener,
 * and the cancellation text to a listener that opens the cancellation screen and then dismisses
 * this dialog.
 */
package com.raldaro.activity.activity.main.setting

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R

class logoffgetChatDialog : RootDialogFragment() {

    override fun layoutId(): Int {
        return R.layout.dialog_logoff_getchat
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // The attributes are changed and then set back on the window, which applies the new width
        // and height.
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
            it.setGravity(Gravity.CENTER)
        }

        // Each lookup is null-safe, so a view missing from the layout is simply left without a
        // listener.
        dialog?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(LogoffDismissListener(this))

        dialog?.findViewById<Button>(R.id.next)?.setOnClickListener(MainNavListener)
        dialog?.findViewById<TextView>(R.id.tv_zhuxiao)?.setOnClickListener(
            CancellationClickListener3(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * The class's simple name serves as the fragment tag.
         */
        fun show10(fm: FragmentManager) {
            logoffgetChatDialog()
                .show(fm, logoffgetChatDialog::class.java.simpleName)
        }
    }
}
