/*
 * Click handler that closes the owning detail activity, whatever view triggered it.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

internal class DetailCloseListener(private val activity: DynamicDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
