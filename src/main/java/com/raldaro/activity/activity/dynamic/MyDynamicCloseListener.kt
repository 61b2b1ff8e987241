/*
 * Click handler that finishes the owning my-dynamic list activity, regardless of the view clicked.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

internal class MyDynamicCloseListener(private val activity: MyDynamicListActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
