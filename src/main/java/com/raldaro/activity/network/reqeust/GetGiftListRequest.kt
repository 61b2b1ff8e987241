/*
 * Request with no parameters, built only on the gift list endpoint constant.
 */
package com.raldaro.activity.network.reqeust

import com.raldaro.activity.network.ApiUrls

class GetGiftListRequest : BaseRequest(ApiUrls.GiftApi.giftList)
