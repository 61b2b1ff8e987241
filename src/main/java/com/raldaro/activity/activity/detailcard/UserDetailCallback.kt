/*
 * Applies a loaded user profile to a detail screen. It stores the profile, updates the session's
 * verification flag, the title, the like state and the permission prompt, and then rebuilds the
 * adapter list from the profile's images and audio. It also triggers the dynamic list load for the
 * activity. A null response changes nothing.
 */
package com.raldaro.activity.activity.detailcard

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.activity.dialog.ProfileHeadDialog
import com.raldaro.activity.activity.detailcard.female.UserFemaleDetailRvAdapter
import com.raldaro.activity.activity.detailcard.male.UserMaleDetailRvAdapter
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.utils.PermissionHelper

class UserDetailCallback(private val activity: CommonDetailActivity) : ResponseCallback<UserDetailResponse> {

    override fun onSuccess(data: UserDetailResponse?) {
        data?.also {
            // sexVerified becomes true only when album_dim equals 1, and false for any other
            // value.
            UserSessionManager.getInstance().sexVerified = it.data.album_dim == 1
            activity.userDetail = it

            if (it.data.avatar_check_message == 1) {
                ProfileHeadDialog.show(activity.getSupportFragmentManager())
            }

            activity.setTitle(it.data.nickname)
            activity.updateLikeState(it.data.like)
            PermissionHelper.getInstance().checkAndShowPermissionDialog(
                    activity,
                    it.data.permission,
                    it.data.id,
                    it.data.nickname
            )
            // The activity's own item for this profile is inserted at index 0 of image_list before
            // the entities are built, so it becomes the first image entry.
            it.data.image_list.add(0, activity.toItemData(it))
            CommonDetailActivity.loadDynamicListFor(activity)

            // Whichever of the two adapter kinds is in use receives the profile before setList
            // replaces its rows; any other adapter type skips this step.
            if (activity.createAdapter() is UserMaleDetailRvAdapter) {
                (activity.createAdapter() as UserMaleDetailRvAdapter).setUserDetail(it)
            }
            if (activity.createAdapter() is UserFemaleDetailRvAdapter) {
                (activity.createAdapter() as UserFemaleDetailRvAdapter).setUserDetail(it)
            }
            activity.createAdapter().setList(activity.buildDataEntities(it, it.data.image_list, it.data.audio_list, null))
        }
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
        // Only API error 10001 closes the screen; other errors, and failures without an ApiResult,
        // leave it open.
        if (error != null && error.code == 10001) {
            activity.finish()
        }
    }

    override fun getResponseType(): Class<UserDetailResponse> {
        return UserDetailResponse::class.java
    }
}
