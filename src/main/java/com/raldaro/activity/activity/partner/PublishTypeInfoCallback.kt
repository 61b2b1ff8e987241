/*
 * Fills the publish screen from the group type info reply. Unless the user already changed the
 * cover, it loads the default cover, stores its id and shows the change control. When the reply
 * lists pay types, their names and ids go onto the pay01 to pay03 buttons and typeChecked becomes
 * true. With an empty list, the pay section is hidden, typeChecked becomes false and the request's
 * pay_type is reset to 0. The ids set as tags here are what PayTypeCheckListener later copies into
 * createRequest.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import app.network.ResponseCallback
import app.image.load.ImageLoader
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupTypeInfoResponse
import com.hjq.shape.view.ShapeRadioButton
import com.hjq.shape.view.ShapeTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import network.callback.RequestSender

class PublishTypeInfoCallback internal constructor(private val activity: PublishPartnerActivity) : ResponseCallback<GroupTypeInfoResponse> {

    override fun getResponseType(): Class<GroupTypeInfoResponse> {
        return GroupTypeInfoResponse::class.java
    }

    override fun onSuccess(response: GroupTypeInfoResponse?) {
        // coverChanged keeps a user-picked cover from being replaced by the default one; inside
        // this branch, response, data and cover_id must be non-null or the assertion throws.
        if (!activity.coverChanged) {
            val headerImageView = activity.findViewById<QMUIRadiusImageView>(R.id.iv_cover)!!
            ImageLoader.load(headerImageView, response?.data?.cover_url)
            activity.createRequest.cover_id = response?.data?.cover_id!!
            // Shows the change control once a default cover is in place.
            activity.findViewById<ShapeTextView>(R.id.tv_change)!!.visibility = View.VISIBLE
        }
        if (response != null) {
            // A non-empty list shows the label and radio group and sets typeChecked before any
            // button is filled.
            if (response.data.pay_type_list.isNotEmpty()) {
                activity.findViewById<TextView>(R.id.textView15)!!.visibility = View.VISIBLE
                activity.findViewById<RadioGroup>(R.id.rb_type)!!.visibility = View.VISIBLE
                activity.typeChecked = true
                // Each button is filled only if the list reaches its index, so a list of two fills
                // pay01 and pay02 and leaves pay03 as it was.
                if (response.data.pay_type_list.size > 0) {
                    activity.findViewById<ShapeRadioButton>(R.id.pay01)!!.text =
                        response.data.pay_type_list[0].name
                    // The tag holds the pay type id that PayTypeCheckListener reads back as an
                    // Int.
                    activity.findViewById<ShapeRadioButton>(R.id.pay01)!!.tag =
                        response.data.pay_type_list[0].id
                }
                if (response.data.pay_type_list.size > 1) {
                    activity.findViewById<ShapeRadioButton>(R.id.pay02)!!.text =
                        response.data.pay_type_list[1].name
                    activity.findViewById<ShapeRadioButton>(R.id.pay02)!!.tag =
                        response.data.pay_type_list[1].id
                }
                if (response.data.pay_type_list.size > 2) {
                    activity.findViewById<ShapeRadioButton>(R.id.pay03)!!.text =
                        response.data.pay_type_list[2].name
                    activity.findViewById<ShapeRadioButton>(R.id.pay03)!!.tag =
                        response.data.pay_type_list[2].id
                }
            } else {
                // With no pay types the section is hidden and pay_type is set to 0, so no earlier
                // choice stays in the request.
                activity.typeChecked = false
                activity.findViewById<TextView>(R.id.textView15)!!.visibility = View.GONE
                activity.findViewById<RadioGroup>(R.id.rb_type)!!.visibility = View.GONE
                activity.createRequest.pay_type = 0
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
