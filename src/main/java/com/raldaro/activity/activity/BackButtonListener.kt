/*
 * Click handler that closes the given VipNewActivity by finishing it.
 */
package com.raldaro.activity.activity

import android.view.View

class BackButtonListener(private val activity:  VipNewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
