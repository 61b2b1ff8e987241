package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.View
import android.widget.TextView
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import app.image.load.ImageLoader
import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.Logger
import com.raldaro.activity.R
import com.raldaro.activity.network.response.CardNextResponse
import com.raldaro.activity.utils.UserSessionManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Handles the reply for the next recommended card and decides how the card screen goes on. First
 * it stores album_dim as the session's sexVerified flag. When avatar_check_message is 1, it shows
 * the upload-avatar overlay, wires its buttons and returns the data at once. Otherwise it hides
 * the overlay and, when result is 1, chains into requestAlumList, where AlumListCallback and
 * UserCardRefreshCallback finish the load. Each branch either calls the callback directly or hands
 * it on.
 */
class CardNextCallback internal constructor(val fragment: UserMaleCardFragment, private val requestType: Int, private val requestMode: Int, private val callback: (CardNextResponse.Data?) -> Unit) : ResponseCallback<CardNextResponse> {
    override fun onSuccess(response: CardNextResponse?) {
        if (response != null) {
            Logger.log(response.toString())

            // An album_dim of 1 sets sexVerified to true, and any other value sets it to false.
            UserSessionManager.getInstance().sexVerified = response.data.user_info.album_dim == 1

            // In this branch the card data goes back at once, with no album or dynamic request.
            if (response.data.avatar_check_message == 1) {
                val upAvatar: View? = fragment.view?.findViewById(R.id.up_avatar)
                if (null != upAvatar) {
                    upAvatar.visibility = View.VISIBLE
                }

                // This one builder, with position 2, is shared by the show event and both button
                // listeners, so their events carry the same parameters.
                val builder: EventBuilder = EventBuilder.create().put("position", "2")

                Analytics.getInstance().trackShow("7010", builder)

                // Removes any earlier click listener from the overlay itself.
                fragment.view?.findViewById<View>(R.id.up_avatar)?.setOnClickListener(null)

                val head: QMUIRadiusImageView? = fragment.view?.findViewById(R.id.iv_head)

                val sessionManager = UserSessionManager.getInstance()
                // The header shows the avatar of the signed-in user from the session, not that of
                // the card's user.
                head?.let { ImageLoader.load(it, sessionManager.userInfo.avatar_url) }
                fragment.view?.findViewById<QMUIRoundButton>(R.id.btn_upload)?.setOnClickListener(EditProfileClickListener(builder))
                // Passing this lets AddGuideClickListener reach the fragment to send its request.
                fragment.view?.findViewById<TextView>(R.id.tv_wait)?.setOnClickListener(AddGuideClickListener(builder, this))
                callback(response.data)
            } else {
                val upAvatar: View? = fragment.view?.findViewById(R.id.up_avatar)
                if (null != upAvatar) {
                    upAvatar.visibility = View.GONE
                }
                // Only a result of 1 loads albums and dynamics. Any other result hands the data
                // back unchanged.
                if (response.data.result == 1) {
                    fragment.requestAlumList(response.data, callback)
                } else {
                    callback(response.data)
                }
            }
        } else {
            callback(null)
        }
    }

    override fun getResponseType(): Class<CardNextResponse> {
        return CardNextResponse::class.java
    }

    /**
     * A network failure reports null, just as a null response does.
     */
    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        callback(null)
    }
}
