/*
 * Parameterless request bound to ApiUrls.UserApi.information, declaring no RequestParam fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class UserInformationRequest extends BaseRequest {

    public UserInformationRequest() {
        super(ApiUrls.UserApi.information);
    }
}
