/*
 * Closes the praise screen by finishing its activity when the attached view is clicked.
 */
package com.raldaro.activity.activity.message

import android.view.View

internal class BackClickListener(private val activity: PraiseMeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        this.activity.finish()
    }
}
