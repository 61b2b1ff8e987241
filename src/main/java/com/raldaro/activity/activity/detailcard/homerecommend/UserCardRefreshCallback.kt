/*
 * Runs the last step of loading a user card. When the dynamic list arrives, the adapter gets the
 * user info and items built from the card, album and dynamic responses. The callback then receives
 * the card data, and a failure gives it null.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.CardNextResponse
import com.raldaro.activity.network.response.DynamicListResponse

class UserCardRefreshCallback internal constructor(private val fragment: UserMaleCardFragment, private val data: CardNextResponse.Data, private val response: AlumListResponse, private val callback: (CardNextResponse.Data?) -> Unit) : ResponseCallback<DynamicListResponse> {
    override fun onSuccess(response: DynamicListResponse?) {
        // A null response skips both the adapter update and the callback.
        response?.let {
            // The adapter is changed only while it exists and the fragment is added, but the
            // callback runs either way.
            if (fragment.mAdapter != null && fragment.isAdded) {
                fragment.mAdapter.setUserInfo(data.user_info)
                // this.response is the stored album list, and it is the dynamic list here.
                fragment.mAdapter.setList(fragment.buildItems(data, this.response, it))
            }
            callback(data)
        }
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        callback(null)
    }
}
