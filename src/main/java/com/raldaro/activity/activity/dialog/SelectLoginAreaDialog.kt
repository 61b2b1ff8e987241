/*
 * Shows a bottom sheet that lists login area codes and passes the chosen value to a callback given
 * by the caller. show stores the list and the callback on a new instance before showing it, so
 * both are in place when onDialogCreated fills the RecyclerView and attaches
 * LoginAreaItemClickListener. peekOnclick lets code in the module read the callback without
 * touching an unassigned lateinit.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.response.getAreaCodeListResponse

class SelectLoginAreaDialog : RootDialogFragment() {

    companion object{
        fun show(fm:FragmentManager,datas:List<getAreaCodeListResponse.Data.myList>,onclick:(String)->Unit){
            val dialog = SelectLoginAreaDialog()
            dialog.datas = datas
            dialog.onclick = onclick
            dialog.show(fm,SelectLoginAreaDialog::class.java.name)
        }

        /**
         * Returns null for an instance whose onclick was never assigned, such as one not created
         * through show.
         */
        internal fun peekOnclick(dialog: SelectLoginAreaDialog): ((String) -> Unit)? =
            if (dialog::onclick.isInitialized) dialog.onclick else null
    }

    override fun layoutId(): Int {
        return R.layout.dialog_login_area
    }
    internal val mAdapter : SelectLoginAreaRvAdapter by lazy { 
        SelectLoginAreaRvAdapter()
    }

    /**
     * show assigns this; reading it while unassigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var onclick:(String)->Unit

    /**
     * Defaults to an empty list, so a dialog given no data shows no rows instead of failing.
     */
    internal var datas : List<getAreaCodeListResponse.Data.myList> = arrayListOf()

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // The window is full width, a fixed 238dp tall and anchored to the bottom edge.
            params.height = DensityUtil.dp2px(238f)
            it.setGravity(Gravity.BOTTOM)
            it.attributes = params
        }

        val rv = dialog.findViewById<RecyclerView>(R.id.rv_list)!!
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = mAdapter
        mAdapter.setList(datas)
        mAdapter.setOnItemClickListener(LoginAreaItemClickListener(this))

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
