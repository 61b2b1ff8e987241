/*
 * Shows up to three payment-type choices on the edit screen and locks in the current one. Names
 * from pay_type_list fill pay01, pay02 and pay03 in order. A button whose new text equals
 * payTypeName is checked and disabled, so it can no longer be tapped. An empty list hides both the
 * label and the radio group, and a null response or a failure changes nothing.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import app.network.ResponseCallback
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupTypeInfoResponse
import com.hjq.shape.view.ShapeRadioButton
import network.callback.RequestSender

class PayTypeCallback(
    private val activity: EditPartnerActivity,
    private val payTypeName: String
) : ResponseCallback<GroupTypeInfoResponse> {
    override fun onSuccess(response: GroupTypeInfoResponse?) {
        if (response != null) {
            if (response.data.pay_type_list.isNotEmpty()) {
                // The label and the group are shown before the buttons are filled in.
                activity.findViewById<TextView>(R.id.textView15)!!.visibility = View.VISIBLE
                activity.findViewById<RadioGroup>(R.id.rb_type)!!.visibility = View.VISIBLE
                // Only as many buttons as there are entries get new text; entries past the third
                // are ignored, and unused buttons keep their layout text.
                if (response.data.pay_type_list.size > 0) {
                    val pay01 = activity.findViewById<ShapeRadioButton>(R.id.pay01)!!
                    pay01.text = response.data.pay_type_list[0].name
                    // The comparison reads back the text just set, so payTypeName is matched
                    // against the server name; with the list [A, B] and payTypeName B, pay02 is
                    // checked and disabled while pay01 stays enabled.
                    if (payTypeName == activity.findViewById<ShapeRadioButton>(R.id.pay01)!!.text
                            .toString()
                    ) {
                        activity.findViewById<RadioGroup>(R.id.rb_type)!!.check(R.id.pay01)
                        activity.findViewById<ShapeRadioButton>(R.id.pay01)!!.isEnabled = false
                    }
                }
                if (response.data.pay_type_list.size > 1) {
                    val pay02 = activity.findViewById<ShapeRadioButton>(R.id.pay02)!!
                    pay02.text = response.data.pay_type_list[1].name
                    if (payTypeName == activity.findViewById<ShapeRadioButton>(R.id.pay02)!!.text
                            .toString()
                    ) {
                        activity.findViewById<RadioGroup>(R.id.rb_type)!!.check(R.id.pay02)
                        activity.findViewById<ShapeRadioButton>(R.id.pay02)!!.isEnabled = false
                    }
                }
                if (response.data.pay_type_list.size > 2) {
                    val pay03 = activity.findViewById<ShapeRadioButton>(R.id.pay03)!!
                    pay03.text = response.data.pay_type_list[2].name
                    if (payTypeName == activity.findViewById<ShapeRadioButton>(R.id.pay03)!!.text
                            .toString()
                    ) {
                        activity.findViewById<RadioGroup>(R.id.rb_type)!!.check(R.id.pay03)
                        activity.findViewById<ShapeRadioButton>(R.id.pay03)!!.isEnabled = false
                    }
                }
            } else {
                // With no pay types, the textView15 label and the rb_type group are both removed
                // from the layout.
                activity.findViewById<TextView>(R.id.textView15)!!.visibility = View.GONE
                activity.findViewById<RadioGroup>(R.id.rb_type)!!.visibility = View.GONE
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<GroupTypeInfoResponse> {
        return GroupTypeInfoResponse::class.java
    }
}
