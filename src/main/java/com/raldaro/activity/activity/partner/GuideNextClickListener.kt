/*
 * Moves the first-run guide on the partner's own detail screen from its first overlay to the
 * second.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.FrameLayout
import com.raldaro.activity.R

internal class GuideNextClickListener(val activity: PartnerMyDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both frames must exist in the activity's layout, because a missing id throws at the
        // non-null assertion.
        val flGuide1 = activity.findViewById<FrameLayout>(R.id.fl_guide1)!!
        flGuide1.visibility = View.GONE

        val flGuide2 = activity.findViewById<FrameLayout>(R.id.fl_guide2)!!
        flGuide2.visibility = View.VISIBLE
    }

}
