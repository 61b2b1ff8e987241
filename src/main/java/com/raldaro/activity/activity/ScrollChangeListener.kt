/*
 * Forwards the vertical offset of each scroll change to the activity and drops the other offsets.
 */
package com.raldaro.activity.activity

import android.view.View

internal class ScrollChangeListener(
    private val activity: VipNewActivity
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.handleScroll(scrollY)
    }
}
