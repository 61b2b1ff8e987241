/*
 * Holds state for hiding views while a RecyclerView scrolls. A hide distance lives in the
 * companion object, so every instance shares it. Each instance also has its own hidden flag and
 * scroll direction, and the usual access point is a lazily created, synchronized singleton.
 */
package com.raldaro.activity.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RvScrollHideHelper {

    companion object {
        /**
         * Defaults to 0 until setHideDistance is called; there is one value per class, not one per
         * instance.
         */
        private var hideDistance = 0
        fun getHideDistance(): Int {
            return hideDistance
        }

        fun setHideDistance(distance: Int) {
            hideDistance = distance
        }
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RvScrollHideHelper() }
        val instance: RvScrollHideHelper
            get() = sInstance
    }

    private var hidden = false
    private var scrollState = SCROLL_STATE.STATE_DOWN
    enum class SCROLL_STATE {
        STATE_DOWN, STATE_UP
    }

    fun getHidden(): Boolean {
        return hidden
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun hideOnScroll(rv: RecyclerView, targetView: View, inviteView: View) {
    }

    private fun animateHide(duration: Int, targetView: View?, inviteLayout: View?) {
    }

    private fun animateShow(targetView: View?, inviteView: View?) {
    }

    fun hideViews(targetView: View, inviteView: View) {
    }


}
