package com.raldaro.activity.activity.partner

import com.raldaro.activity.network.response.BaseResponse

/** A reply with no data (code and msg only). */
class EmptyResponse : BaseResponse()
