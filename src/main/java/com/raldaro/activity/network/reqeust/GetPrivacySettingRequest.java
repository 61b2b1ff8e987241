/*
 * Sends a single get_type value to ApiUrls.NotifyApi.notifyInfo; get_type stays 0 until the caller
 * sets it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class GetPrivacySettingRequest extends BaseRequest {
    @RequestParam(key = "get_type")
    public int get_type;

    public GetPrivacySettingRequest() {
        super(ApiUrls.NotifyApi.notifyInfo);
    }
}
