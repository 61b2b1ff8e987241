/*
 * Handles a tap on the like control. When activity.banned is set, it only shows a toast. Otherwise
 * it vibrates, flips the shared like state and sends that state to the server.
 */
package com.raldaro.activity.activity.detailcard.male

import android.view.View
import app.util.SystemServices
import app.util.ToastUtils
import com.raldaro.activity.network.reqeust.LikeOrDisLikeRequest
import kotlin.jvm.internal.Ref

internal class LikeClickListener(
    val activity: UserMaleDetailActivity,
    val likeState: Ref.IntRef,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.banned) {
            ToastUtils.showToast("你已拉黑对方，无法喜欢")
            return
        }
        SystemServices.getVibrator().vibrate(200)
        // Any value other than 1 becomes 1. The flip happens before the request, so
        // LikeRequestCallback reads the value that was just sent.
        likeState.element = if (likeState.element == 1) 0 else 1
        val request = LikeOrDisLikeRequest()
        request.target_uid = activity.userId
        request.type = likeState.element
        activity.startTask(request, LikeRequestCallback(this))
    }
}
