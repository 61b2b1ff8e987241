/*
 * Loads the current privacy settings into PrivacySettingActivity. The homeHide and homeHideDis
 * icons are set selected from hide_home and hide_distance, each checked with AppUtils.isOne. The
 * whole response is then stored through privacySettingRequest.setData.
 */
package com.raldaro.activity.activity.main.setting;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.AppUtils;

import com.raldaro.activity.network.response.GetPrivacySettingReponse;

class PrivacySettingCallback implements ResponseCallback<GetPrivacySettingReponse> {

    final PrivacySettingActivity activity;

    PrivacySettingCallback(final PrivacySettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<GetPrivacySettingReponse> getResponseType() {
        return GetPrivacySettingReponse.class;
    }

    @Override
    public void onSuccess(GetPrivacySettingReponse reponse) {
        activity.homeHide.rightIcon.setSelected(AppUtils.isOne(reponse.data.hide_home));
        activity.homeHideDis.rightIcon.setSelected(
            AppUtils.isOne(reponse.data.hide_distance));
        activity.privacySettingRequest.setData(reponse);
    }

    /**
     * On failure both icons keep whatever selected state they already had.
     */
    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
