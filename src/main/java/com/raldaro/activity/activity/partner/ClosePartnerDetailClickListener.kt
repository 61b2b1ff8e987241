/*
 * Finishes the partner detail activity when the attached view is clicked, closing that screen.
 */
package com.raldaro.activity.activity.partner

import android.view.View

internal class ClosePartnerDetailClickListener(val activity: PartnerDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
