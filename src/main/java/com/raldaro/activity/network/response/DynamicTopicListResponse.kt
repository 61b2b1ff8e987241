/*
 * Wraps the list of topics carried in the response.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

/*
* 话题列表
* */
data class DynamicTopicListResponse(val data: Data) : BaseResponse() {
    data class Data(val list: List<myList>) : NoProguard{
        /**
         * The name and isSelected fields are var, so entries can be changed in place.
         */
        data class myList(val id: Int, var name: String, var isSelected: Boolean):NoProguard
    }
}
