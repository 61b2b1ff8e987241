/*
 * Click listener that asks the activity to select tab 1.
 */
package com.raldaro.activity.activity

import android.view.View

internal class Tab1ClickListener(
    private val activity: VipNewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.selectTab(1)
    }
}
