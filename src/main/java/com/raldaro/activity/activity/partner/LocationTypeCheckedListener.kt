/*
 * Copies the tag of the checked location button into the create request as its location type.
 */
package com.raldaro.activity.activity.partner

import android.widget.RadioButton
import android.widget.RadioGroup

class LocationTypeCheckedListener(private val activity: PublishPartnerActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The tag must be an Int, set from the location ids by PublishPartnerTypeCallback.
        activity.createRequest.location_type = group.findViewById<RadioButton>(checkedId)!!.tag as Int
    }
}
