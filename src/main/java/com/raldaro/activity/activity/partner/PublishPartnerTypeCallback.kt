/*
 * Fills the publish screen from the type-list reply. Date names are appended to the time list, and
 * the type and date lists are stored on the activity. The first two location options set the text
 * and tag of the two location radio buttons.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse
import com.hjq.shape.view.ShapeRadioButton
import network.callback.RequestSender

class PublishPartnerTypeCallback(private val activity: PublishPartnerActivity) :
    ResponseCallback<GroupListTypeResponse> {
    override fun onSuccess(response: GroupListTypeResponse?) {
        response?.data?.date_list?.forEach {
            activity.time.add(it.name)
        }
        // These casts require the reply lists to be non-null ArrayLists.
        activity.typeList = response?.data?.type_list as ArrayList<GroupListTypeResponse.Data.Type>
        activity.areaList = response?.data?.date_list as ArrayList<GroupListTypeResponse.Data.DataX>
        if (response!!.data!!.location_list.size > 0) {
            activity.findViewById<ShapeRadioButton>(R.id.btn_buxian)!!.text =
                response.data!!.location_list.get(0).name
            // Each button's tag holds a location id, which LocationTypeCheckedListener reads back
            // as an Int.
            activity.findViewById<ShapeRadioButton>(R.id.btn_buxian)!!.tag =
                response.data!!.location_list.get(0).id
        }
        // When there is only one location, the second button keeps its layout text and tag.
        if (response.data!!.location_list.size > 1) {
            activity.findViewById<ShapeRadioButton>(R.id.btn_tongcheng)!!.text =
                response.data!!.location_list.get(1).name
            activity.findViewById<ShapeRadioButton>(R.id.btn_tongcheng)!!.tag =
                response.data!!.location_list.get(1).id
        }
    }

    override fun getResponseType(): Class<GroupListTypeResponse> {
        return GroupListTypeResponse::class.java
    }

    override fun onFailure(e: Throwable?, error: RequestSender.ApiResult?) {
    }
}
