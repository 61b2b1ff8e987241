/*
 * Carries two privacy values for ApiUrls.NotifyApi.notifyUpdate, the same address
 * SetNotifySettingRequest uses, and can fill them from a GetPrivacySettingReponse.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.response.GetPrivacySettingReponse;

public class SetPrivacySettingRequest extends BaseRequest {

    @RequestParam(key = "hide_home")
    public int show_home;
    @RequestParam(key = "hide_distance")
    public int show_distance;

    public SetPrivacySettingRequest() {
        super(ApiUrls.NotifyApi.notifyUpdate);
    }

    /**
     * Copies hide_home and hide_distance from reponse.data, which must be non-null; both go out
     * under keys of those same names.
     */
    public void setData(GetPrivacySettingReponse reponse) {
        GetPrivacySettingReponse.Data data = reponse.data;
        this.show_home = data.hide_home;
        this.show_distance = data.hide_distance;
    }
}
