/*
 * Parameterless request bound to ApiUrls.UserApi.logout, with no RequestParam fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class LogoutRequest extends BaseRequest {

    public LogoutRequest() {
        super(ApiUrls.UserApi.logout);
    }
}
