package com.raldaro.activity.activity.profile

import android.view.View

/**
 * Click listener for the city item, shows the city picker.
 */
internal class CityClickListener(
    private val fragment: RegisterStep1Fragment
) : View.OnClickListener {

    /**
     * Picker setup stays in the fragment; this only forwards the click.
     */
    override fun onClick(v: View) {
        fragment.showCityPicker()
    }
}
