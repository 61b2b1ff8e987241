/*
 * Fills the edit screen with the partner type lists from the server and then starts loading the
 * group detail. Date entry names are appended to tagList for the picker, and the type and date
 * lists are stored on the activity. The first two location entries label and tag the two location
 * buttons.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse
import com.hjq.shape.view.ShapeRadioButton
import network.callback.RequestSender
import app.network.ResponseCallback

class EditPartnerTypeCallback(
    private val activity: EditPartnerActivity
) : ResponseCallback<GroupListTypeResponse> {
    override fun onSuccess(response: GroupListTypeResponse?) {
        response?.data?.date_list?.forEach {
            activity.tagList.add(it.name)
        }
        // Both lists are cast to ArrayList, and any other list type would throw
        // ClassCastException.
        activity.types = response!!.data.type_list as ArrayList<GroupListTypeResponse.Data.Type>
        activity.dateTypes = response.data.date_list as ArrayList<GroupListTypeResponse.Data.DataX>
        // Entry 0 labels btn_buxian and entry 1 labels btn_tongcheng, each tagged with its id;
        // with one entry only btn_buxian changes, and entries past the second are ignored.
        if (response.data.location_list.isNotEmpty()) {
            val btn_buxian = activity.findViewById<ShapeRadioButton>(R.id.btn_buxian)!!
            btn_buxian.text = response.data.location_list[0].name
            val btn_buxian2 = activity.findViewById<ShapeRadioButton>(R.id.btn_buxian)!!
            btn_buxian2.tag = response.data.location_list[0].id
        }
        if (response.data.location_list.size > 1) {
            val btn_tongcheng = activity.findViewById<ShapeRadioButton>(R.id.btn_tongcheng)!!
            btn_tongcheng.text = response.data.location_list[1].name
            val btn_tongcheng2 = activity.findViewById<ShapeRadioButton>(R.id.btn_tongcheng)!!
            btn_tongcheng2.tag = response.data.location_list[1].id
        }
        // Runs last, after tagList, types and dateTypes are set; onFailure is empty, so a failed
        // request never reaches this call.
        activity.loadGroupDetail()
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<GroupListTypeResponse> {
        return GroupListTypeResponse::class.java
    }
}
