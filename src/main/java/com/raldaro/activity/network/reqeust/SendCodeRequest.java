/*
 * Sends one mobile number to ApiUrls.UserApi.sendCode; the field is null until assigned.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class SendCodeRequest extends BaseRequest {

    @RequestParam(key = "mobile")
    public String mobile;

    public SendCodeRequest() {
        super(ApiUrls.UserApi.sendCode);
    }
}
