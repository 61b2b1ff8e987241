/*
 * Copies the location type of the checked radio button into the activity's edit request.
 */
package com.raldaro.activity.activity.partner

import android.widget.RadioButton
import android.widget.RadioGroup

internal class LocationTypeCheckListener(val activity: EditPartnerActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Each button's tag must hold an Int, or the cast throws.
        activity.editRequest.location_type = ((group!!.findViewById<RadioButton>(checkedId)) as RadioButton).tag as Int
    }

}
