/*
 * Shows a guide image at the bottom of the screen that closes when tapped, and posts a
 * FateEventTag on every dismissal. onDialogCreated calls markGuidePartnerShown before sizing the
 * window, picks the image from RouteDispatcher.defaultTab, then attaches the tap listener.
 * findCachedView caches lookups on the fragment's view until onDestroyView clears them.
 */
package com.raldaro.activity.activity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.main.RouteDispatcher
import com.raldaro.activity.utils.UserSessionManager

class GuidePartnerDialog : RootDialogFragment() {
    override fun layoutId(): Int {
        return R.layout.dialog_guide_partner
    }

    @SuppressLint("SetTextI18n")
    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        UserSessionManager.getInstance().markGuidePartnerShown()
        val window = dialog.window
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setGravity(Gravity.BOTTOM)
        }

        // Only a defaultTab of exactly 2 swaps the picture; every other value keeps the layout's
        // default image.
        if(RouteDispatcher.defaultTab==2){
            dialog.findViewById<ImageView>(R.id.iv_guide)!!.setImageResource(R.drawable.pic_guide_partner_other)
        }

        // The same iv_guide view shows the chosen picture and takes the tap, and its listener gets
        // this fragment rather than the Dialog.
        dialog.findViewById<ImageView>(R.id.iv_guide)!!.setOnClickListener(GuidePartnerDismissListener(this))

    }

    /**
     * Fires after each dismissal, whether it comes from the image tap or any other close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendEvent(FateEventTag())
    }

    companion object {
        fun show(fm:FragmentManager){
            GuidePartnerDialog().show(fm, GuidePartnerDialog::class.simpleName)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }

    fun clearViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
