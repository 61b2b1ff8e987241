/*
 * Shows a centered, content-sized guide dialog filled from the logged-in session, and posts a
 * FateEventTag on every dismissal. onDialogCreated calls markGuideMaleShown first, sizes the
 * window, then binds views found on the Dialog itself. The city comes from CityLocator if it has a
 * current city, else from CityRepository by the login response's city_id, else from a fixed name.
 * findCachedView keeps an id-to-view map over getView(), and onDestroyView empties it.
 */
package com.raldaro.activity.activity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.common.city.CityRepository
import com.raldaro.activity.common.city.CityLocator
import com.raldaro.activity.utils.UserSessionManager

class GuideMaleDialog : RootDialogFragment() {
    override fun layoutId(): Int {
        return R.layout.dialog_guide_male
    }

    @SuppressLint("SetTextI18n")
    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        UserSessionManager.getInstance().markGuideMaleShown()
        val window = dialog.window
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setGravity(Gravity.CENTER)
        }

        // Shown age is the user's age minus three, kept within 18..32
        val age = if(UserSessionManager.getInstance().age-3<18){
            // For example, age 20 gives 17, which is raised to 18; age 40 gives 37, which is
            // capped at 32 below; age 30 shows as 27.
            18
        }else if (UserSessionManager.getInstance().age-3>32){
            32
        }else{
            UserSessionManager.getInstance().age - 3
        }
        // If CityRepository has no match for the city_id, cityName is null, and the string
        // template below prints it as "null".
        val cityName = if (CityLocator.getInstance().getCurrentCity()!=null) CityLocator.getInstance().getCurrentCity()?.cityName else if(UserSessionManager.getInstance().getLoginResponse()!=null){
            val city  =CityRepository.getInstance().findCityById( UserSessionManager.getInstance().getLoginResponse()!!.data.city_id)
            city?.cityName

        }else "北京"
        dialog.findViewById<TextView>(R.id.tv_address)!!.text = "$age 岁/$cityName/"
        // This needs a login response even when CityLocator supplied the city; any other
        // relationship value also swaps the background image.
        if(UserSessionManager.getInstance().getLoginResponse()!!.data.relationship=="找对象"){
            dialog.findViewById<TextView>(R.id.relationship)!!.text = "找对象"
        }else{
            dialog.findViewById<TextView>(R.id.relationship)!!.text = "来约会"
            dialog.findViewById<ImageView>(R.id.iv_bg)!!.setImageResource(R.drawable.pic_guide_male2)
        }

        dialog.findViewById<ImageView>(R.id.iv_sure)!!.setOnClickListener(DialogDismissListener(dialog))

        // INVISIBLE keeps the space iv_wx takes in the layout, so the views around it do not
        // shift.
        if(UserSessionManager.getInstance().checkAccess(1)){
            dialog.findViewById<ImageView>(R.id.iv_wx)!!.visibility = View.INVISIBLE
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendEvent(FateEventTag())
    }

    companion object {
        fun show(fm:FragmentManager){
            GuideMaleDialog().show(fm, GuideMaleDialog::class.simpleName)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null root returns null without caching anything; a null lookup result is stored but looked
     * up again on the next call, since get then returns null too.
     */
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
