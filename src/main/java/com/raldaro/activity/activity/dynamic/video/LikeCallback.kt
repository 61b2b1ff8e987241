/*
 * Handles the reply to a like request for one post. On success it raises the total and the user's
 * own like counts in the response object, sets the self-like flag, selects the like icon, and
 * writes the new total onto the player's label. A failure leaves both the counts and the UI
 * unchanged.
 */
package com.raldaro.activity.activity.dynamic.video

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.network.response.BaseResponse
import kotlinx.android.synthetic.main.player_dynamic_item_video.view.*

class LikeCallback(private val player: DynamicItemVideoPlayer, private val response: BaseDynamicInfoResponse) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse) {
        response.likes += 1
        response.self_like_number+=1
        player.iv_like.isSelected = true
        response.self_like = 1
        // Because likes was just incremented, the placeholder text shows only if the count was
        // negative before; for example, 0 becomes 1 and "1" is shown.
        if (response.likes > 0) {
            player.tv_likes.text = response.likes.toString()
        } else {
            player.tv_likes.text = "点赞"
        }
    }

    override fun onFailure(throwable: Throwable, errorData: RequestSender.ApiResult) {

    }

    // Tells the network layer to parse the reply body as BaseResponse.
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

}
