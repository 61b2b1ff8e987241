/*
 * A centered, non-cancellable dialog for completing WeChat details, with a nickname field, two
 * visibility rows and a submit button. Each control is wired to a listener class that receives
 * this dialog. show() sets visibilityState and the optional result callback before showing, and
 * agreeState starts at 0. Both row listeners are given the same two state icons, and the submit
 * listener gets the nickname input.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CompleteWeChatDialog : RootDialogFragment() {

    /**
     * Set only by show(); a dialog built any other way keeps 0.
     */
    internal var visibilityState = 0
    internal var agreeState = 0
    /**
     * show() accepts null here, so any code invoking result has to allow for its absence.
     */
    internal var result: ((Boolean) -> Unit)? = null

    /**
     * Public accessors over the internal fields, for code outside this module.
     */
    fun setAgreeState(state: Int) { agreeState = state }
    fun getAgreeState() = agreeState
    fun getVisibilityState() = visibilityState

    override fun layoutId(): Int {
        return R.layout.dialog_complete_wechat
    }

    companion object {
        fun show(fm: FragmentManager, visibility: Int, result: ((Boolean) -> Unit)?) {
            val dialog = CompleteWeChatDialog()
            dialog.visibilityState = visibility
            dialog.result = result
            dialog.show(fm, CompleteWeChatDialog::class.simpleName)
        }
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        val window = dialog.window
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(CompleteWeChatDismissListener(this))

        // These !! lookups throw if the layout lacks any of these ids. Each view is fetched once
        // and shared with the listeners below.
        val input_nickname = dialog.findViewById<EditText>(R.id.input_nickname)!!
        val iv_state = dialog.findViewById<ImageView>(R.id.iv_state)!!
        val iv_state1 = dialog.findViewById<ImageView>(R.id.iv_state1)!!

        dialog.findViewById<RelativeLayout>(R.id.rl_visible_all)!!.setOnClickListener(ShowAllClickListener(iv_state, iv_state1, this))
        dialog.findViewById<RelativeLayout>(R.id.rl_visible_agree)!!.setOnClickListener(AgreeOnlyClickListener(iv_state, iv_state1, this))

        dialog.findViewById<QMUIRoundButton>(R.id.btn_hi)!!.setOnClickListener(WeChatSubmitClickListener(input_nickname,this))
    }
}
