/*
 * Wraps a single BaseDynamicInfoResponse under data, on top of BaseResponse.
 */
package com.raldaro.activity.network.response

data class DynamicDetailResponse(
        val data: BaseDynamicInfoResponse
) : BaseResponse()
