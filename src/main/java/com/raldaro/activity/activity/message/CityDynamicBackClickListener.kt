/*
 * Closes the owning city-dynamic screen when its back control is tapped.
 */
package com.raldaro.activity.activity.message

import android.view.View

internal class CityDynamicBackClickListener(private val activity: CityDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
