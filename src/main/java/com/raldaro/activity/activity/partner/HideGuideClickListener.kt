/*
 * Hides the fragment's guide overlay on click; requireView throws if the fragment has no view at
 * that moment.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.FrameLayout
import com.raldaro.activity.R

class HideGuideClickListener(private val fragment: PartnerMainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val guide = fragment.requireView().findViewById<FrameLayout>(R.id.guide)!!
        guide.visibility = View.GONE
    }
}
