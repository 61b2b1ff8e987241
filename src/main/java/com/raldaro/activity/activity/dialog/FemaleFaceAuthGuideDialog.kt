/*
 * A centred guide dialog that the user cannot cancel. It prompts face verification. On creation it
 * sends an AddGuideRequest with type 13 through startTask. Its confirm button calls
 * FaceVerifyCertifyModel.instance.startFaceVerify(3), and its close icon dismisses it. It also
 * receives event messages through mainEvent and closes itself when an AuthResult with type 1
 * arrives.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.event.subscriber.EventMessage
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.auth.AuthResult
import com.raldaro.activity.network.reqeust.AddGuideRequest
import com.qmuiteam.qmui.layout.QMUIButton

class FemaleFaceAuthGuideDialog : RootDialogFragment() {
    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        // Other event classes and AuthResult types are ignored, and the dialog stays open for
        // them.
        if (event is AuthResult && event.type == 1) {
            // The allowing-state-loss variant avoids throwing if the fragment state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            // Fixed at 325dp wide, with height wrapping the content.
            attributes.width = DensityUtil.dp2px(325f)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
        }
        val addGuideRequest = AddGuideRequest()
        addGuideRequest.type = 13
        // Sent on every dialog creation. The result type is Any, and no response is read here.
        startTask<Any>(addGuideRequest)
        // Back presses and outside touches do nothing. Here the dialog closes only through the
        // close icon or a matching AuthResult event.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<QMUIButton>(R.id.btn_start_confire)!!.setOnClickListener {
            // The dialog is not dismissed at this point. It stays open until a type-1 AuthResult
            // event or the close icon.
            FaceVerifyCertifyModel.instance.startFaceVerify(3)
        }
        dialog.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
        })
    }

    override fun layoutId(): Int {
        return R.layout.dialog_female_face_auth_guide
    }

    companion object {
        fun show(manager: FragmentManager?) {
            val dialog: RootDialogFragment = FemaleFaceAuthGuideDialog()
            dialog.show(
                manager!!,
                FemaleFaceAuthGuideDialog::class.java.getSimpleName()
            )
        }
    }
}
