package com.raldaro.activity.activity.profile

import android.view.View

/**
 * Click listener that moves RegisterStep4Fragment to the next step.
 */
internal class NextStepClickListener(private val fragment: RegisterStep4Fragment) : View.OnClickListener {
    /**
     * Step logic stays in the fragment; this only forwards the click.
     */
    override fun onClick(v: View) {
        fragment.next()
    }
}
