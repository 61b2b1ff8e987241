/*
 * Carries seven notification flags for ApiUrls.NotifyApi.notifyUpdate under RequestParam keys.
 * setData fills every flag from a GetPrivacySettingReponse, after which single fields can be
 * changed before the request is sent.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.response.GetPrivacySettingReponse;

public class SetNotifySettingRequest extends BaseRequest {

    @RequestParam(key = "msg_private")
    public int msg_private;
    @RequestParam(key = "msg_system")
    public int msg_system;
    @RequestParam(key = "msg_wallet")
    public int msg_wallet;
    @RequestParam(key = "msg_stranger")
    public int msg_stranger;
    @RequestParam(key = "individuation")
    public int individuation;
    @RequestParam(key = "msg_comment")
    public int msg_comment;
    @RequestParam(key = "msg_like")
    public int msg_like;

    public SetNotifySettingRequest() {
        super(ApiUrls.NotifyApi.notifyUpdate);
    }

    /**
     * Copies the seven flags one by one from reponse.data, overwriting any flag set earlier; a
     * null reponse or null data throws NullPointerException on first access.
     */
    public void setData(GetPrivacySettingReponse reponse) {
        GetPrivacySettingReponse.Data data = reponse.data;
        this.msg_private = data.msg_private;
        this.msg_system = data.msg_system;
        this.msg_wallet = data.msg_wallet;
        this.msg_stranger = data.msg_stranger;
        this.individuation = data.individuation;
        this.msg_comment = data.msg_comment;
        this.msg_like = data.msg_like;
    }
}
