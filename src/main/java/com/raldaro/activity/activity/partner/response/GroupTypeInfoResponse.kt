/*
 * Response model whose data holds a cover id and URL plus a list of id-and-name pay types, with
 * PayType nested beside Data rather than inside it.
 */
package com.raldaro.activity.activity.partner.response

import com.business.NoProguard
import com.raldaro.activity.network.response.BaseResponse

data class GroupTypeInfoResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val cover_id: Int,
        val cover_url: String,
        val pay_type_list: List<PayType>
    ) : NoProguard

    data class PayType(
        val id: Int,
        val name: String
    ) : NoProguard
}
