/*
 * Holds the publish reply data: a result code, a box id and the permission block reused from user
 * details.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class DynamicPublishResponse(val data: Data) : BaseResponse() {
    data class Data(var result: Int,
                    var box_id: Int,
                    var permission: UserDetailResponse.Data.Permission
    ) : NoProguard
}
