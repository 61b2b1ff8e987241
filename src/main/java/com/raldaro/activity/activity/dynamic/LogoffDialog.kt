/*
 * Bottom-anchored, full-width dialog that sends a request to ApiUrls.MomentApi.momentCheckBox each
 * time it is created, handled by LogoffCheckCallback. tv_cancel gets a listener bound to this
 * dialog, while tv_logoff gets the shared CancellationClickListener. logoffConfirmed starts false
 * and is not changed in this class.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.EmptyRequest

class LogoffDialog : RootDialogFragment() {

    internal var logoffConfirmed = false

    private fun requestLogoff() {
        startTask(EmptyRequest(ApiUrls.MomentApi.momentCheckBox), LogoffCheckCallback(this))
    }

    override fun layoutId(): Int = R.layout.dialog_logoff

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        dialog?.run {
            window?.run {
                // Writing attributes back (setAttributes) makes the window apply the new width and
                // height.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }
        }

        // Sent before the button listeners are attached, once per dialog creation.
        requestLogoff()

        dialog?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
            LogoffDialogCancelListener(
                this@LogoffDialog
            )
        )

        dialog?.findViewById<TextView>(R.id.tv_logoff)?.setOnClickListener(
            CancellationClickListener
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Each call creates a new dialog, tagged with the class's simple name.
         */
        fun show(fm: FragmentManager) {
            val dialog = LogoffDialog()
            dialog.show(fm, LogoffDialog::class.java.simpleName)
        }
    }
}
