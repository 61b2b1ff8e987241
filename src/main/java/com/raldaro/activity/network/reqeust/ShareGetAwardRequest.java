/*
 * Sends one share_type value to ApiUrls.UserApi.share; it stays 0 unless the caller sets it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class ShareGetAwardRequest extends BaseRequest {

    @RequestParam(key = "share_type")
    public int share_type;

    public ShareGetAwardRequest() {
        super(ApiUrls.UserApi.share);
    }
}
