/*
 * A click listener that does nothing, for places that need one.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
