/*
 * Runs the middle step of loading a user card. When the album list arrives, the card's avatar is
 * put in front of it and the dynamic list is requested, carrying the card data, the album response
 * and the final callback along.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.Logger
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.CardNextResponse

class AlumListCallback internal constructor(private val fragment: UserMaleCardFragment, private val data: CardNextResponse.Data, private val callback: (CardNextResponse.Data?) -> Unit) : ResponseCallback<AlumListResponse> {
    override fun onSuccess(response: AlumListResponse?) {
        Logger.log(response?.toString())
        // A null response skips both steps, and the callback is not invoked on this path.
        response?.let {
            // Inserting at index 0 puts the avatar ahead of the album photos, so three photos
            // become four with the avatar first.
            it.data.list.add(0, fragment.createAvatarItem(data))
            fragment.requestDynamicList(data, it, callback)
        }
    }

    override fun getResponseType(): Class<AlumListResponse> {
        return AlumListResponse::class.java
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        // A failure ends the chain by giving null to the caller.
        callback(null)
    }
}
