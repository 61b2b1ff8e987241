/*
 * Stores the pay type of the checked radio button into the publish screen's create request.
 */
package com.raldaro.activity.activity.partner

import android.widget.RadioButton
import android.widget.RadioGroup

internal class PayTypeCheckListener(val activity: PublishPartnerActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The button's tag must be an Int id; PublishTypeInfoCallback sets these tags from the pay
        // type list.
        activity.createRequest.pay_type = ((group!!.findViewById<RadioButton>(checkedId)) as RadioButton).tag as Int
    }
}
