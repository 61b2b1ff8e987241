/*
 * Builds a CoinUpdateRequest from type, price and obj_id (0 when omitted) and sends it through
 * HttpClientFactory. onSuccess runs only on success, because PermissionCallback drops failures.
 */
package com.raldaro.activity.pay

import app.network.HttpClientFactory
import com.raldaro.activity.network.reqeust.CoinUpdateRequest
import com.raldaro.activity.network.response.UserPermissionDialogResponse

object TrackingHelper {
    fun requestCoinUpdate(type: Int, price: Double, onSuccess: (UserPermissionDialogResponse?) -> Unit, obj_id: Int = 0) {
        val request = CoinUpdateRequest()
        request.type = type
        request.price = price
        request.obj_id = obj_id
        HttpClientFactory.request(request, PermissionCallback(onSuccess))
    }
}
