/*
 * Shows a fixed-width prompt with the user's avatar, an upload button and a wait option, and
 * closes itself when a GiftEventTag arrives. eventName and eventValue give a fixed name and a
 * position entry to the base class, and mainEvent handles incoming events. Back presses and
 * outside touches do not close it.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.event.subscriber.EventMessage
import app.image.load.ImageLoader
import app.core.analytics.EventBuilder
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.utils.UserSessionManager

class ProfileHeadDialog : RootDialogFragment() {
    override fun layoutId(): Int {
        return R.layout.dialog_profile_head
    }

    override fun eventName(): String {
        return "7010"
    }

    override fun eventValue(): EventBuilder {
        val builder = EventBuilder.create()
        builder.put("position","2")
        return builder
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        when(event){
            is GiftEventTag->{
                // dismissAllowingStateLoss lets the event close the dialog even after the host's
                // state has been saved, where plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        dialog.window?.let {
            val params = it.attributes
            // The 345dp width is converted to pixels for the current screen density, so it keeps
            // the same physical size across densities.
            params.width = DensityUtil.dp2px(345.0f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Prefers avatar_url from the user info; only when that info or its URL is null does it
        // fall back to the login response, which must then exist.
        val headUrl = UserSessionManager.getInstance().getUserInfo()?.avatar_url?: UserSessionManager.getInstance().getLoginResponse()!!.data.avatar_url
        ImageLoader.load(dialog.findViewById<ImageView>(R.id.iv_head)!!,headUrl)
        dialog.findViewById<Button>(R.id.btn_upload)!!.setOnClickListener(EditProfileRouteClickListener)
        dialog.findViewById<TextView>(R.id.tv_wait)!!.setOnClickListener(GuideRequestClickListener(this))

    }

    companion object {
        fun show(manager:FragmentManager?){
            // manager must be non-null even though the parameter is nullable.
            ProfileHeadDialog().show(manager!!,
                ProfileHeadDialog::class.java.simpleName
            )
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
