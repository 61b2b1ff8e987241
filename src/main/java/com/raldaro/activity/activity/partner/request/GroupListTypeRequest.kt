/*
 * Declares the request for the hot group types, which takes no parameters.
 */
package com.raldaro.activity.activity.partner.request

import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.BaseRequest

class GroupListTypeRequest : BaseRequest(ApiUrls.GroupApi.groupTypeHot)
