/*
 * Hides the fl_guide2 overlay of PartnerMyDetailActivity when clicked; the view must be in the
 * activity's layout, or the !! throws.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.FrameLayout
import com.raldaro.activity.R

class HideGuide2ClickListener(private val activity: PartnerMyDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val fl_guide2 = activity.findViewById<FrameLayout>(R.id.fl_guide2)!!
        fl_guide2.visibility = View.GONE
    }
}
