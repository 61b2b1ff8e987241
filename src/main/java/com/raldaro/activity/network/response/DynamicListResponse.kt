/*
 * Carries entries in a LinkedHashSet, so equal entries collapse and insertion order is kept.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class DynamicListResponse(
        val data: Data
) : BaseResponse() {
    data class Data(
            val list: LinkedHashSet<BaseDynamicInfoResponse>
    ) : NoProguard
}
