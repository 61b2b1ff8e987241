/*
 * Sends one target id to ApiUrls.UserApi.userInfo; the id stays 0 until the caller assigns it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class UserDetailRequest extends BaseRequest {

    @RequestParam(key = "target_id")
    public int target_id;

    public UserDetailRequest() {
        super(ApiUrls.UserApi.userInfo);
    }
}
