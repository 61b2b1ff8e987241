/*
 * Auth-image request carrying one file URL as a string, which is null until the caller assigns it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AuthImageRequest extends BaseRequest {
    public @RequestParam(key = "file_url")
    String file_url;

    public AuthImageRequest() {
        super(ApiUrls.AuthApi.authImage);
    }


}
