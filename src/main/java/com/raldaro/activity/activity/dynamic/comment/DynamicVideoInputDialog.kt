/*
 * Provides a bottom-docked comment input as a dialog fragment. show builds a dialog, stores the
 * hint and send action on it, and remembers it in the companion object so dismissDialog can close
 * it from anywhere. When the dialog is created, it stretches to full width, binds the input view
 * with that hint and action, and posts VideoInputKeyboardRunnable after a short delay. It also
 * registers DynamicVideoInputDismissListener on the hosting activity.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.utils.KeyboardUtils

class DynamicVideoInputDialog : RootDialogFragment() {

    companion object {
        /**
         * Holds the most recently shown dialog; each call to show replaces it.
         */
        internal var instance: DynamicVideoInputDialog? = null

        private lateinit var inputView: DynamicCommentInputView

        fun show(
            fm: FragmentManager,
            send: (text: String?) -> Unit,
            hint: String = "走心评论，说点好听的~"
        ) {
            // hint and send must be set before show, because onDialogCreated reads them and an
            // unset send would throw.
            DynamicVideoInputDialog().also {
                instance = it
                it.hint = hint
                it.send = send
            }.apply {
                show(fm, Companion::class.simpleName)
            }
        }

        fun dismissDialog() {
            instance?.dismiss()
        }
    }

    internal var hint = "走心评论，说点好听的~"
    internal lateinit var send: (text: String?) -> Unit

    internal lateinit var editText:EditText

    override fun layoutId(): Int = R.layout.layout_dialog_comment_input

    override fun dismiss() {
        // editText is lateinit and is only assigned in onDialogCreated.
        KeyboardUtils.hideKeyboard(editText)
        super.dismiss()
    }

    override fun onDialogCreated(d: Dialog?) {
        super.onDialogCreated(d)
        d?.apply {
            window?.run {
                // Full width, content height and bottom gravity dock the dialog to the bottom edge
                // of the screen.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }
        }
        inputView = d!!.findViewById(R.id.input_view)!!
        editText = d.findViewById(R.id.et_content)!!
        inputView.setupInput(hint, send)
        // The runnable is posted on the input view and runs 100 ms later, once the dialog has had
        // time to lay out.
        inputView.postDelayed(VideoInputKeyboardRunnable(this), 100)
        activity?.let {
            KeyboardUtils.addKeyboardListener(
                it, DynamicVideoInputDismissListener(
                this
            )
            )
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedViewById(@IdRes id: Int): View? {
        viewCache ?: run {
            viewCache = hashMapOf()
        }
        // Each id is looked up once and then served from the map. With no fragment view, null is
        // returned and nothing is cached. The !! throws if the id is not found.
        return viewCache!!.getOrPut(id, {
            (view ?: return null).findViewById(id)!!
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied after the view is destroyed so views from the old hierarchy are not
        // returned later.
        clearViewCache()
    }
}
