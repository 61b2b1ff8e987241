/*
 * Handles the user information response for the base edit fragment. It saves the visit type and
 * fills the UI, shows iv_check only when avatar_check_status is 1, and may open the permission
 * dialog. Failures are ignored.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UserInformationResponse;
import com.raldaro.activity.utils.PermissionHelper;

class UserInfoLoadCallback implements ResponseCallback<UserInformationResponse> {

    final EditBaseFragment fragment;

    UserInfoLoadCallback(EditBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInformationResponse result) {
        // Set before initUI, so the value is already in place during that call.
        fragment.wechatVisitType = result.data.visit_type;
        fragment.initUI(result);

        // Any status other than 1, such as 0 or 2, hides the view with GONE.
        if (result.data.avatar_check_status == 1) {
            fragment.iv_check.setVisibility(View.VISIBLE);
        } else {
            fragment.iv_check.setVisibility(View.GONE);
        }

        // Only an EditProfileActivity host whose checkFlag is false gets the dialog. Any other
        // host, or a null activity, skips it because instanceof is false for null.
        if (fragment.getActivity() instanceof EditProfileActivity && !((EditProfileActivity) fragment.getActivity()).checkFlag) {
            PermissionHelper.getInstance().checkAndShowPermissionDialog(fragment.getActivity(), result.data.permission, result.data.id, result.data.nickname);
        }
    }

    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult result) {

    }

    @Override
    public Class<UserInformationResponse> getResponseType() {
        return UserInformationResponse.class;
    }
}
