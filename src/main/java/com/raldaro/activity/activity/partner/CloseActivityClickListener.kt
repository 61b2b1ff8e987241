/*
 * Finishes the held publishing activity whenever the view it is attached to is clicked.
 */
package com.raldaro.activity.activity.partner

import android.view.View

class CloseActivityClickListener(private val activity: PublishPartnerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
