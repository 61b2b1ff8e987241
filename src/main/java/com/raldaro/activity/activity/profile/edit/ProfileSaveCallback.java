/*
 * On a successful profile save, posts an event when the current fragment's head has changed, shows
 * a success toast and finishes EditProfileActivity. On failure it does nothing, so the screen
 * stays open.
 */
package com.raldaro.activity.activity.profile.edit;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.ToastUtils;

import com.raldaro.activity.activity.dialog.GiftEventTag;
import com.raldaro.activity.activity.dialog.GuideEventTag;
import com.raldaro.activity.network.response.BaseResponse;

class ProfileSaveCallback implements ResponseCallback<BaseResponse> {
    final EditProfileActivity activity;

    ProfileSaveCallback(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The event type depends on fromSource: "1" posts GuideEventTag and any other value posts
        // GiftEventTag. fromSource must be non-null here, because equals is called on it.
        if (activity.currentFragment.headChanged) {
            if (activity.fromSource.equals("1")) {
                activity.postEvent(new GuideEventTag());
            } else {
                activity.postEvent(new GiftEventTag());
            }
        }
        ToastUtils.showToast("修改资料成功");
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult apiResult) {

    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
