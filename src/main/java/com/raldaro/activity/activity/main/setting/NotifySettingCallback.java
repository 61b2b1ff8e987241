/*
 * Handles the privacy-setting reply for NotifyOpenActivity. Each returned notification field sets
 * the selected state of one switch row through AppUtils.isOne. The whole response is then stored
 * on the activity's notifySettingRequest with setData.
 */
package com.raldaro.activity.activity.main.setting;

import app.util.AppUtils;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GetPrivacySettingReponse;

class NotifySettingCallback implements ResponseCallback<GetPrivacySettingReponse> {
    final NotifyOpenActivity activity;
    NotifySettingCallback(NotifyOpenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetPrivacySettingReponse reponse) {
        activity.chatSimpleItemView.setSelect(AppUtils.isOne(reponse.data.msg_private));
        activity.xtxxSimpleItemView.setSelect(AppUtils.isOne(reponse.data.msg_system));
        activity.sytxSimpleItemView.setSelect(AppUtils.isOne(reponse.data.msg_wallet));
        activity.sklwSimpleItemView.setSelect(AppUtils.isOne(reponse.data.msg_stranger));
        activity.gxhSimpleItemView.setSelect(AppUtils.isOne(reponse.data.individuation));
        activity.pltzSimpleItemView.setSelect(AppUtils.isOne(reponse.data.msg_comment));
        activity.dztzSimpleItemView.setSelect(AppUtils.isOne(reponse.data.msg_like));
        // setData runs after the rows are updated, so the request object holds the same reply the
        // switches now show.
        activity.notifySettingRequest.setData(reponse);
    }

    @Override
    public Class<GetPrivacySettingReponse> getResponseType() {
        return GetPrivacySettingReponse.class;
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {

    }
}
