/*
 * Handles a tap on one video item's like button. It passes the player and post to the player's
 * likeDynamic helper. Then, when an activity is present, it plays the praise animation from the
 * iv_like image, spraying to the left.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.praiseAnim.startPraiseAnim
import com.raldaro.activity.activity.dynamic.praiseAnim.SPRAY_DIRECTION
import com.raldaro.activity.network.response.BaseDynamicInfoResponse

internal class DynamicVideoLikeClickListener(
    private val player: DynamicItemVideoPlayer,
    private val response: BaseDynamicInfoResponse,
    private val activity: AppCompatActivity?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DynamicItemVideoPlayer.likeDynamic(player, response)
        activity?.let { act ->
            val likeView = player.findViewById<ImageView>(R.id.iv_like)!!
            act.startPraiseAnim(likeView, SPRAY_DIRECTION.DIRECTION_LEFT)
        }
    }
}
