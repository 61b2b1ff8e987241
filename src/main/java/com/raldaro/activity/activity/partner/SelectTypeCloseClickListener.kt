/*
 * Finishes the type-selection activity whenever the view it is attached to is clicked.
 */
package com.raldaro.activity.activity.partner

import android.view.View

class SelectTypeCloseClickListener(private val activity: SelectPartnerTypeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
