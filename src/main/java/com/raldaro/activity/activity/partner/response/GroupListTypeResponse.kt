/*
 * Response model whose data field carries three id-and-name lists for dates, locations and types,
 * built on BaseResponse, with every nested class marked NoProguard.
 */
package com.raldaro.activity.activity.partner.response

import com.business.NoProguard
import com.raldaro.activity.network.response.BaseResponse

data class GroupListTypeResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val date_list: List<DataX>,
        val location_list: List<Location>,
        val type_list: List<Type>
    ) : NoProguard {
        data class DataX(
            val id: Int,
            val name: String
        ) : NoProguard

        data class Location(
            val id: Int,
            val name: String
        ) : NoProguard

        data class Type(
            val id: Int,
            val name: String,
            var isSelected :Boolean
        ) : NoProguard
    }
}
