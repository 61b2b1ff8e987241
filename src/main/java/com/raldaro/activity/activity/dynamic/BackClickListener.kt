/*
 * Closes the owning AllDynamicTopicActivity whenever the attached view is clicked.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

class BackClickListener(val activity: AllDynamicTopicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
